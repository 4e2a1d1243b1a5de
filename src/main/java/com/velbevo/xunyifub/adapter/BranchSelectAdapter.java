package com.velbevo.xunyifub.adapter;

import android.content.Context;

import com.velbevo.xunyifub.entity.BranchResponseDTO;

import java.util.List;

/**
 * Branch (opening bank) picker rows: one branch name per row.
 */
public class BranchSelectAdapter extends SelectAdapter<BranchResponseDTO> {

    public BranchSelectAdapter(Context context, List<BranchResponseDTO> list) {
        super(context, list);
    }

    @Override
    protected String text(BranchResponseDTO item) {
        return item.getName();
    }
}
