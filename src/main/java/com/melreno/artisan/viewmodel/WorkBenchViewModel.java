/*
 * Three public mutable counters that any holder may set; because each starts at 0, observers get 0
 * before any load has run.
 */
package com.melreno.artisan.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 工作台的案例、笔记、工作日志数量，从0开始。
 */
public class WorkBenchViewModel extends ViewModel {
    public MutableLiveData<Integer> caseCount = new MutableLiveData<>(0);
    public MutableLiveData<Integer> noteCount = new MutableLiveData<>(0);
    public MutableLiveData<Integer> workLogCount = new MutableLiveData<>(0);
}
