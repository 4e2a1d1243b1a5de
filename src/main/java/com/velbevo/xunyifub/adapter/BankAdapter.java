/*
 * Fills SelectAdapter's picker rows with banks, each row showing getBankname; SelectAdapter itself
 * does the inflating, counting and refreshing.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;

import com.velbevo.xunyifub.entity.BankResponseDTO;

import java.util.List;

/**
 * Bank picker rows: one bank name per row.
 */
public class BankAdapter extends SelectAdapter<BankResponseDTO> {

    public BankAdapter(Context context, List<BankResponseDTO> list) {
        super(context, list);
    }

    @Override
    protected String text(BankResponseDTO item) {
        return item.getBankname();
    }
}
