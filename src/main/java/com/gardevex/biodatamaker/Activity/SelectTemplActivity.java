package com.gardevex.biodatamaker.Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.R;

import app.ui.ActivityClickListener;
import app.ui.TemplateAdapter;

import base.BaseActivity;

import java.util.ArrayList;

/**
 * The grid of the 20 biodata templates. A tap opens Template1Activity for the first and
 * Template2Activity with the template's number for the others (TemplateClickListener).
 */
public class SelectTemplActivity extends BaseActivity implements TemplateAdapter.TemplateHost {

    // The open template grid; the template screens finish it after a save.
    public static SelectTemplActivity instance;

    // One entry per grid position: the thumbnail, the number TemplateClickListener parses, and
    // the title the older Adapter.TemplateAdapter shows.
    public static int[] templateIds = {R.drawable.templ1, R.drawable.templ2, R.drawable.templ3, R.drawable.templ4,
            R.drawable.templ5, R.drawable.templ6, R.drawable.templ7, R.drawable.templ8, R.drawable.templ9,
            R.drawable.templ10, R.drawable.templ11, R.drawable.templ12, R.drawable.templ13, R.drawable.templ14,
            R.drawable.templ15, R.drawable.templ16, R.drawable.templ17, R.drawable.templ18, R.drawable.templ19,
            R.drawable.templ20};
    public static String[] templateNumbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
    public static String[] web = {"Template 1", "Template 2", "Template 3", "Template 4", "Template 5",
            "Template 6", "Template 7", "Template 8", "Template 9", "Template 10", "Template 11",
            "Template 12", "Template 13", "Template 14", "Template 15", "Template 16", "Template 17",
            "Template 18", "Template 19", "Template 20"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.select_templ_layout);
        instance = this;

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new ActivityClickListener(this, 2));

        ArrayList<Integer> items = new ArrayList<>();
        for (int id : templateIds) {
            items.add(id);
        }
        RecyclerView recyclerView = findViewById(R.id.rv_template);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new TemplateAdapter(this, items, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a later instance may already have taken the reference
        if (instance == this) {
            instance = null;
        }
    }
}
