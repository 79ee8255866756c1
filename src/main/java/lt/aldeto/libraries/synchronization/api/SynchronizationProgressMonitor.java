/*
 * Turns step progress within one page into an overall percentage across all pages and passes it,
 * truncated to int, to an optional listener. Before posting step values from 0 to 100, callers set
 * the total item count, the running and current page counts, and a single-synchronization flag.
 */
package lt.aldeto.libraries.synchronization.api;

public class SynchronizationProgressMonitor {

    private double process;
    private long addedNow;
    private long allItems;
    private long addedAll;
    protected SynchronizationProgressListener synchronizationProgressListener;
    private boolean singleSynchronization;

    public SynchronizationProgressMonitor(SynchronizationProgressListener listener) {
        this.synchronizationProgressListener = listener;
        process = 0;
        addedNow = 0;
        allItems = 0;
        singleSynchronization = false;
    }

    /**
     * When there is no total, the whole run fits in one page, or this page is empty, the step
     * value is reported unchanged.
     */
    public void postSyncIterationProcess(int currentStepProcess) {
        if (allItems == 0 || singleSynchronization) {
            process = currentStepProcess;
            refreshProcess();
            return;
        }
        if (addedNow == 0) {
            process = currentStepProcess;
            refreshProcess();
            return;
        }
        double addedPercent = 0;
        if (addedAll - addedNow > 0) {
            addedPercent = (((double)addedAll - addedNow)/allItems)* 100;
        }
        // progress of earlier pages plus the current step's share of this page
        if (currentStepProcess <= 0) {
            process = addedPercent;
            refreshProcess();
            return;
        }
        // Earlier pages plus this page's share scaled by the step: allItems 200, addedAll 100,
        // addedNow 50 and step 30 give 25 + 0.3 × 25 = 32.5, reported as 32.
        process = ( currentStepProcess/100.0 * (((double)addedNow/allItems) * 100) )+ addedPercent;
        refreshProcess();
    }

    public void refreshProcess() {
        if (synchronizationProgressListener != null) {
            synchronizationProgressListener.onProgressChanged((int)process);
        }
    }

    public void setAddedAll(long addedAll) {
        this.addedAll = addedAll;
    }

    public void setAddedNow(long addedNow) {
        this.addedNow = addedNow;
    }

    public void setAllItems(long allItems) {
        this.allItems = allItems;
    }

    public void setSingleSynchronization(boolean singleSynchronization) {
        this.singleSynchronization = singleSynchronization;
    }

    public void setSynchronizationProgressListener(SynchronizationProgressListener listener) {
        this.synchronizationProgressListener = listener;
    }
}
