/*
 * Fills SelectAdapter's picker rows with provinces, each row showing getProvinceName;
 * SelectAdapter does the inflating, counting and refreshing.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;

import com.velbevo.xunyifub.entity.ProvinceResponseDTO;

import java.util.List;

/**
 * Province picker rows: one province name per row.
 */
public class ProVinceAdapter extends SelectAdapter<ProvinceResponseDTO> {

    public ProVinceAdapter(Context context, List<ProvinceResponseDTO> list) {
        super(context, list);
    }

    @Override
    protected String text(ProvinceResponseDTO item) {
        return item.getProvinceName();
    }
}
