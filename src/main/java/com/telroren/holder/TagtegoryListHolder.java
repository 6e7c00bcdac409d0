/*
 * Carries an ArrayList of Tagtegory items, keeping the caller's list reference, so later changes
 * to that list show through the getter.
 */
package com.telroren.holder;

import com.telroren.model.Tagtegory;

import java.util.ArrayList;

public class TagtegoryListHolder {
    private ArrayList<Tagtegory> tagtegories;

    public TagtegoryListHolder(ArrayList<Tagtegory> tagtegories) {
        this.tagtegories = tagtegories;
    }

    public ArrayList<Tagtegory> getTagtegories() {
        return tagtegories;
    }
}
