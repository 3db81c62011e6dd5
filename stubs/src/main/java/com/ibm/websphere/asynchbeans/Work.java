// Stand-in for WebSphere's com.ibm.websphere.asynchbeans.Work, written from its callers only: a piece of
// work that a WorkManager runs on one of its threads.
package com.ibm.websphere.asynchbeans;

public interface Work extends Runnable {
}
