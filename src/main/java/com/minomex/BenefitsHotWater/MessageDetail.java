/*
 * Shows one tip, chosen by the integer extra "index", and reads the title and body at that same
 * position so the two views always show the same entry.
 */
package com.minomex.BenefitsHotWater;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Screen that shows one tip. Messages sends only the row's zero-based position under "index";
 * the title and body are read from Messages.titles and Messages.details at that position.
 */
public class MessageDetail extends AppCompatActivity {
    TextView title,details;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the two lookups, or findViewById has no views to find.
        setContentView(R.layout.activity_message_detail);
        title=findViewById(R.id.title);
        details=findViewById(R.id.details);
        int index=getIntent().getIntExtra("index",0);
        title.setText(Messages.titles.get(index));
        details.setText(Messages.details.get(index));
    }
}
