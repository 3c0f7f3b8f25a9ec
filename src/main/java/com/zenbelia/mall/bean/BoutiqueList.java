package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * One page of the boutique list: goods and brand rows in the shape of Boutique.
 */
public class BoutiqueList {

    private ArrayList<Boutique> boutiqueList;

    public ArrayList<Boutique> getBoutiqueList() {
        return boutiqueList;
    }
}
