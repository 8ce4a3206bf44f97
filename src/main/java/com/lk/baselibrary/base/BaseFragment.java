package com.lk.baselibrary.base;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the main screen's tabs.
 */
public class BaseFragment extends RxFragment {
}
