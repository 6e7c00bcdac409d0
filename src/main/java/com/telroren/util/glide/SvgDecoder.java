package com.telroren.util.glide;

import c.b.a.c.b.F;
import c.b.a.c.k;
import c.b.a.c.l;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 *  Decode a SVG object from the InputStream handed in by Glide
 */
public class SvgDecoder implements l<InputStream, SVG> {

    @Override
    public F<SVG> a(InputStream stream, int width, int height, k options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(stream);
            return new c.b.a.c.d.a_2<>(svg);
        } catch (SVGParseException ex) {
            // Parse errors become IOException, the only checked exception this method declares.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean a(InputStream source, k options) {
        // Returns true for every stream without reading it; bad input fails later in decoding.
        return true;
    }
}
