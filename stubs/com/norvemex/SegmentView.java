// Stand-in for com.norvemex.SegmentView (the segmented-control library whose R class,
// com.norvemex.segmentview.R, is committed), which no registry reachable here serves.
// A horizontal LinearLayout of two equal TextView segments. Reads the SegmentView attribute
// selectedIndex. A tap on a segment selects it and calls onSegmentItemSelected;
// a tap on the selected one calls onSegmentItemReselected.
package com.norvemex;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentView extends LinearLayout {

  public interface OnSegmentItemSelectedListener {
    void onSegmentItemSelected(int index);

    void onSegmentItemReselected(int index);
  }

  private int selectedIndex;
  private int selectedTextColor = Color.WHITE;
  private int unselectedTextColor = Color.GRAY;
  private int selectedBackgroundColor = Color.DKGRAY;
  private int unselectedBackgroundColor = Color.TRANSPARENT;
  private OnSegmentItemSelectedListener listener;

  public SegmentView(Context context) {
    this(context, null);
  }

  public SegmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    // aapt v1 cannot give the attribute the id of the committed R class, so it is read by name.
    for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
      if ("selectedIndex".equals(attrs.getAttributeName(i))) {
        selectedIndex = attrs.getAttributeIntValue(i, 0);
      }
    }
    for (int i = 0; i < 2; i++) {
      TextView segment = new TextView(context);
      segment.setGravity(Gravity.CENTER);
      final int index = i;
      segment.setOnClickListener(v -> onSegmentTapped(index));
      addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
    if (selectedIndex < 0 || selectedIndex >= getChildCount()) {
      selectedIndex = 0;
    }
    refresh();
  }

  public void setText(int index, CharSequence text) {
    ((TextView) getChildAt(index)).setText(text);
  }

  public void setOnSegmentItemSelectedListener(OnSegmentItemSelectedListener listener) {
    this.listener = listener;
  }

  private void onSegmentTapped(int index) {
    if (index == selectedIndex) {
      if (listener != null) {
        listener.onSegmentItemReselected(index);
      }
      return;
    }
    selectedIndex = index;
    refresh();
    if (listener != null) {
      listener.onSegmentItemSelected(index);
    }
  }

  private void refresh() {
    for (int i = 0; i < getChildCount(); i++) {
      TextView segment = (TextView) getChildAt(i);
      boolean selected = i == selectedIndex;
      segment.setSelected(selected);
      segment.setTextColor(selected ? selectedTextColor : unselectedTextColor);
      segment.setBackgroundColor(selected ? selectedBackgroundColor : unselectedBackgroundColor);
    }
  }
}
