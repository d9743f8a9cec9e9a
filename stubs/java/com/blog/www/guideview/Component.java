package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the guideview library's Component (com.blog.www.guideview), which no registry serves:
 * one part of a guide, the view shown below the highlighted target.
 */
public interface Component {
    View getView(LayoutInflater inflater);
}
