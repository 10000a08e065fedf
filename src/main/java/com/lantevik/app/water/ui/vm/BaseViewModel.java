package com.lantevik.app.water.ui.vm;

import androidx.lifecycle.ViewModel;

/**
 * 基础类 ViewModel
 */
public class BaseViewModel extends ViewModel {
}
