/*
 * Fills SelectAdapter's picker rows with cities, each row showing getName; SelectAdapter does the
 * inflating, counting and refreshing.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;

import com.velbevo.xunyifub.entity.CityResponseDTO;

import java.util.List;

/**
 * City picker rows: one city name per row.
 */
public class CityAdapter extends SelectAdapter<CityResponseDTO> {

    public CityAdapter(Context context, List<CityResponseDTO> list) {
        super(context, list);
    }

    @Override
    protected String text(CityResponseDTO item) {
        return item.getName();
    }
}
