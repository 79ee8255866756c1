package unnamed;

import android.util.Base64;

import java.util.HashMap;
import java.util.Random;

/**
 * Matches requests to entries that are identified by random keys and reports to the callback when
 * the entry of the current key becomes active.
 */
public final class SyncEngine {
  /**
   * Shared by all instances; findOrCreateEntry draws the bytes of every new entry key from it.
   */
  public static final Random random = new Random();

  public final TimelineWindow tracker;
  public final Period scratch;
  public final HashMap<String, SyncEntry> entries;

  public TimelineState state;
  public String currentKey;
  public SyncListener callback;
  /**
   * Stays -1 until commit records an entry with a known sequence number. With no current sequence
   * number, requests below lastCommitted + 1 are dropped, so the first threshold is 0.
   */
  public long lastCommitted;

  /** Initializes a new instance. */
  public SyncEngine() {
    tracker = new TimelineWindow();
    scratch = new Period();
    entries = new HashMap<>();
    state = TimelineState.EMPTY;
    lastCommitted = -1L;
  }

  /**
   * Returns the key of the entry for the given position in the given timeline, creating the entry
   * if needed.
   *
   * @param timeline The timeline the position belongs to.
   * @param position The position to look up.
   * @return The key of the matching entry.
   */
  public synchronized String getKey(TimelineState timeline, SyncPosition position) {
    return findOrCreateEntry(timeline.getPeriod(position.periodUid, scratch).windowIndex, position).key;
  }

  /**
   * Assigns the request to an entry, creating entries for it and for its ad position as needed, and
   * notifies the callback once the entry of the current key becomes active. Requests older than the
   * current or the last committed entry are ignored.
   *
   * @param request The request to track.
   */
  public synchronized void onRequest(SyncRequest request) {
    // The callback must be set before any request arrives.
    if (callback == null) {
      throw new NullPointerException();
    }
    TimelineState window = request.timeline;
    if (window.isEmpty()) {
      return;
    }
    SyncPosition position = request.position;
    if (position != null) {
      if (position.sequenceNumber != -1L) {
        SyncEntry current = entries.get(currentKey);
        // Threshold is the current entry's sequence number, else the one after the last commit.
        // For example, with lastCommitted 4 and no current number, sequence 4 is ignored and 5 is
        // accepted.
        long releaseTime =
            current != null && current.sequenceNumber != -1L
                ? current.sequenceNumber
                : lastCommitted + 1;
        if (position.sequenceNumber < releaseTime) {
          return;
        }
      }
      SyncEntry current = entries.get(currentKey);
      // A current entry without a sequence number pins its window; requests for any other window
      // are ignored.
      if (current != null && current.sequenceNumber == -1L && current.windowIndex != request.windowIndex) {
        return;
      }
    }
    int windowIndex = request.windowIndex;
    SyncEntry target = findOrCreateEntry(windowIndex, position);
    // The first resolved entry becomes current when none is set.
    if (currentKey == null) {
      currentKey = target.key;
    }
    if (position != null && position.isAd()) {
      Object periodUid = position.periodUid;
      int adGroupIndex = position.adGroupIndex;
      SyncEntry ad =
          findOrCreateEntry(
              windowIndex,
              new SyncPosition(
                  periodUid,
                  position.sequenceNumber,
                  adGroupIndex));
      if (!ad.created) {
        ad.created = true;
        window.getPeriod(periodUid, scratch);
        AdPlaybackStateHolder.DEFAULT.getGroup(adGroupIndex);
      }
    }
    if (!target.created) {
      target.created = true;
    }
    // The callback fires at most once per entry, and only for the entry of the current key.
    if (target.key.equals(currentKey) && !target.active) {
      target.active = true;
      callback.onRequestResolved(request, target.key);
    }
  }

  /**
   * Updates the current key for the request. An empty timeline commits the current entry; for an
   * ad position an entry for the content at the same sequence number is created as well.
   *
   * @param request The current request.
   */
  public synchronized void onUpdate(SyncRequest request) {
    TimelineState window = request.timeline;
    if (window.isEmpty()) {
      if (currentKey != null) {
        SyncEntry entry = entries.get(currentKey);
        
        commit(entry);
      }
      return;
    }
    // Taken before currentKey moves, so the check below compares against the entry that was
    // current before this update.
    SyncEntry current = entries.get(currentKey);
    currentKey =
            findOrCreateEntry(request.windowIndex, request.position).key;
    onRequest(request);

    SyncPosition position = request.position;
    long currentPosition = position != null ? position.sequenceNumber : -1L;
    if (position == null || !position.isAd()) {
      return;
    }


    Object periodUid = position.periodUid;
    // Still in the same ad (same sequence number, group and index): no content entry is added.
    if (current != null && current.sequenceNumber == currentPosition) {
      if (current.position != null
          && current.position.adGroupIndex == position.adGroupIndex
          && current.position.adIndexInGroup == position.adIndexInGroup) {
        return;
      }
    }
    // Creates the content entry for the same sequence number and period as the ad.
    findOrCreateEntry(request.windowIndex, new SyncPosition(currentPosition, periodUid));
  }

  /**
   * Records the sequence number only for a created entry whose number is known; the current key is
   * cleared either way.
   */
  public void commit(SyncEntry entry) {
    if (entry.sequenceNumber != -1L && entry.created) {
      lastCommitted = entry.sequenceNumber;
    }
    currentKey = null;
  }

  public SyncEntry findOrCreateEntry(int windowIndex, SyncPosition position) {
    SyncEntry match = null;
    long minimum = Long.MAX_VALUE;
    for (SyncEntry next : entries.values()) {
      long committedPosition = next.sequenceNumber;
      SyncPosition ad = next.position;
      if (committedPosition == -1L && windowIndex == next.windowIndex && position != null) {
        // Adopt the position's sequence number once it is not older than the owner's current one.
        SyncEngine owner = next.owner;
        long startingPoint = position.sequenceNumber;
        SyncEntry current = owner.entries.get(owner.currentKey);
        long to =
            current != null && current.sequenceNumber != -1L
                ? current.sequenceNumber
                : owner.lastCommitted + 1;
        if (startingPoint >= to) {
          next.sequenceNumber = startingPoint;
          committedPosition = next.sequenceNumber;
        }
      }
      // Without a known sequence number, an entry matches on window index alone.
      if (position == null || position.sequenceNumber == -1L) {
        if (windowIndex != next.windowIndex) {
          continue;
        }
      } else {
        if (ad == null) {
          // An entry without a position only matches a non-ad position with the same sequence
          // number.
          if (position.isAd() || position.sequenceNumber != next.sequenceNumber) {
            continue;
          }
        } else if (position.sequenceNumber != ad.sequenceNumber
            || position.adGroupIndex != ad.adGroupIndex
            || position.adIndexInGroup != ad.adIndexInGroup) {
          continue;
        }
      }

      // prefer the entry with the lowest known sequence number.
      if (committedPosition != -1L && committedPosition >= minimum) {
        // On a tie, a later entry with a position replaces an earlier match that also has one. An
        // entry with no sequence number always becomes the match and drops minimum to -1, so later
        // known numbers cannot win over it.
        if (committedPosition == minimum) {
          if (match.position != null && ad != null) {
            match = next;
          }
        }
        continue;
      }

      match = next;
      minimum = committedPosition;
    }
    if (match == null) {
      // 12 random bytes encode to exactly 16 URL-safe Base64 characters, with no padding and no
      // line break.
      byte[] randomKey = new byte[12];
      random.nextBytes(randomKey);
      String entryKey = Base64.encodeToString(randomKey, Base64.URL_SAFE | Base64.NO_WRAP);
      match = new SyncEntry(this, entryKey, windowIndex, position);
      // Registered under its key so that lookups through currentKey find it.
      entries.put(entryKey, match);
    }
    return match;
  }

}
