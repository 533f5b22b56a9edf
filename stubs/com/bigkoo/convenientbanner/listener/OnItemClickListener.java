// Stand-in for ConvenientBanner 2.x (com.bigkoo), not served by Maven Central:
// told the data position of a tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
