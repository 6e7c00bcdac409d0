/*
 * Glide decoder that parses an input stream into an AndroidSVG SVG object wrapped in a
 * SimpleResource; the requested width and height are not used.
 */
package com.telroren.util.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 *  Decode a SVG object from the InputStream handed in by Glide
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public Resource<SVG> decode(InputStream stream, int width, int height, Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(stream);
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            // Parse errors are rethrown as IOException, the checked exception decode declares,
            // with the original as cause.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // Accepts every stream, so every InputStream-to-SVG decode attempt reaches decode.
        return true;
    }
}
