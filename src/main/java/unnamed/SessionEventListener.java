/*
 * Callback interface for the stages of a load: opened, data read, failed, completed or cancelled.
 * Every call carries the dispatch token, sync position and load data. All calls except
 * onSessionOpened also carry the load event details.
 */
package unnamed;

import java.io.IOException;

public interface SessionEventListener {
  void onSessionOpened(int dispatchToken, SyncPosition syncPosition, LoadData mediaLoadData);

  void onChunkRead(
      int dispatchToken,
      SyncPosition syncPosition,
      LoadEventDetails limitedDataSpec,
      LoadData mediaLoadData,
      int totalReadBytes);

  void onFailure(
      int dispatchToken,
      SyncPosition syncPosition,
      LoadEventDetails limitedDataSpec,
      LoadData mediaLoadData,
      IOException error,
      boolean wasCanceled);

  void onCompleted(
      int dispatchToken,
      SyncPosition syncPosition,
      LoadEventDetails limitedDataSpec,
      LoadData mediaLoadData);

  void onCancelled(
      int dispatchToken,
      SyncPosition syncPosition,
      LoadEventDetails limitedDataSpec,
      LoadData mediaLoadData);
}
