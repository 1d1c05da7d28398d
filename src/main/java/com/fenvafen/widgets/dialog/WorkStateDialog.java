/*
 * Shows a themed dialog that lists two work states in a vertical RecyclerView. The current state
 * and the dialog itself are passed to WorkStateAdapter together with the list.
 */
package com.fenvafen.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvafen.R;
import com.fenvafen.adapter.WorkStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkStateDialog extends Dialog {
    private RecyclerView recyclerView;
    /**
     * Entries are appended in onCreate rather than replacing what is already there.
     */
    private List<String> list = new ArrayList<>();
    private WorkStateAdapter workStateAdapter;
    private Context context;
    /**
     * Current state, handed to the adapter together with the list.
     */
    private int workState;

    public WorkStateDialog(@NonNull Context context, int themeResId, int workState) {
        super(context, themeResId);
        this.context = context;
        this.workState=workState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work_state);
        recyclerView= (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        workStateAdapter = new WorkStateAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(workStateAdapter);
        list.add("工作");
        list.add("休息");
        // Runs after the adapter is attached, so the two entries and the current state reach a
        // RecyclerView that is already set up.
        workStateAdapter.updateList(list,workState,this);
    }
}
