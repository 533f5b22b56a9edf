// Stand-in for ConvenientBanner 2.x (com.bigkoo), not served by Maven Central:
// makes a Holder for each page of the banner.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
