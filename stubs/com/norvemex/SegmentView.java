// Stand-in for com.norvemex.SegmentView (the segmented-control library whose R class,
// com.norvemex.segmentview.R, is committed), which no registry reachable here serves.
// A horizontal LinearLayout of equal TextView segments. Reads the SegmentView attributes
// numSegments, selectedIndex, the selected / unselected text and background colours,
// innerPadding and textAppearance. A tap on a segment selects it and calls onSegmentItemSelected;
// a tap on the selected one calls onSegmentItemReselected.
package com.norvemex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvemex.segmentview.R;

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
    int numSegments = 2;
    int innerPadding = 0;
    int textAppearance = 0;
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentView);
      numSegments = a.getInt(R.styleable.SegmentView_numSegments, numSegments);
      selectedIndex = a.getInt(R.styleable.SegmentView_selectedIndex, 0);
      selectedTextColor = a.getColor(R.styleable.SegmentView_selectedTextColor, selectedTextColor);
      unselectedTextColor =
          a.getColor(R.styleable.SegmentView_unselectedTextColor, unselectedTextColor);
      selectedBackgroundColor =
          a.getColor(R.styleable.SegmentView_selectedBackgroundColor, selectedBackgroundColor);
      unselectedBackgroundColor =
          a.getColor(R.styleable.SegmentView_unselectedBackgroundColor, unselectedBackgroundColor);
      innerPadding = a.getDimensionPixelSize(R.styleable.SegmentView_innerPadding, 0);
      textAppearance = a.getResourceId(R.styleable.SegmentView_textAppearance, 0);
      a.recycle();
    }
    for (int i = 0; i < Math.max(numSegments, 1); i++) {
      TextView segment = new TextView(context);
      if (textAppearance != 0) {
        segment.setTextAppearance(textAppearance);
      }
      segment.setGravity(Gravity.CENTER);
      segment.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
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
