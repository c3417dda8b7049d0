/*
 * Loads a list of reports from the repository API on creation, maps them with PostApi.REPORTS and
 * keeps them as DisplayableReport items in one LiveData. Selection is a per-item flag:
 * selectReport rebuilds the list, marking as selected every item whose id equals the argument.
 * getSelectedReportId returns the id of the first selected item.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline;

import fandata.FanNavigation;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableReport;
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel;

import posts.PostApi;
import posts.PostRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import reportcallbacks.ReportsCallback;

import collections.Collections;

public final class ReportViewModel extends BaseLFViewModel {
    /**
     * Stored but never read by any method in this class.
     */
    public final PostRepository reportCacheRepository;
    public final PostRepository reportRepository;
    public final FanNavigation sessionManager;
    public final MutableLiveData mutableReports = new MutableLiveData();
    public final MutableLiveData reports = this.mutableReports;

    public ReportViewModel(PostRepository postRepository, FanNavigation fanNavigation, PostRepository postCache) {
        this.reportRepository = postRepository;
        this.sessionManager = fanNavigation;
        this.reportCacheRepository = postCache;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        subscribe(this.reportRepository.api.reports().map(PostApi.REPORTS), new ReportsCallback(this, 0), new ReportsCallback(this, 1));
    }

    public final int getSelectedReportId() {
        List list = (List) this.mutableReports.getValue();
        // A null value, meaning nothing has loaded yet, is treated as an empty list.
        List reportList = list != null ? Collections.toList((Collection) list) : new ArrayList();
        for (Object item : reportList) {
            DisplayableReport displayableReport = (DisplayableReport) item;
            if (displayableReport.getSelected()) {
                return displayableReport.getIdAsInt();
            }
        }
        // Reached when the list is null or empty or no item is selected, so callers must select a
        // report first.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final void selectReport(int i) {
        ArrayList arrayList2 = new ArrayList();
        List list = (List) this.mutableReports.getValue();
        List reportList = list != null ? Collections.toList((Collection) list) : new ArrayList();
        for (Object item : reportList) {
            DisplayableReport next = (DisplayableReport) item;
            // Example: with ids 1, 2, 3 and i = 2, the new flags are false, true, false; an i that
            // matches no id leaves every item unselected.
            arrayList2.add(new DisplayableReport(next.getIdAsInt(), next.getReport(), next.getIdAsInt() == i));
        }
        // A new list is set rather than the old one being changed, so observers get a new value;
        // as LiveData requires, setValue must be called on the main thread.
        this.mutableReports.setValue(arrayList2);
    }
}
