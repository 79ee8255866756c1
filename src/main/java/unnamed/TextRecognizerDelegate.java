/*
 * Implements one class that serves four unrelated roles, chosen by its constructor, with the same
 * six fields given a different meaning in each role. The no-argument constructor sets up
 * drag-trail capture: onDragEvent records parallel screen and world points, publishes the screen
 * trail to a state flow, and on release passes a simplified world path to the listener. The
 * Context constructor drives text recognition: loadTextModule stores a recognizer proxy, recognize
 * initializes that proxy once and then sends it bitmaps, and release tears it down. The
 * PlaybackListener constructor acts as a media clock that defers to an attached renderer clock.
 * The six-argument constructor produces RTB adapter signals in createAdapterResponse, and each
 * method assumes the field types its own role's constructor stored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.aldeto.geocommons.LatLong;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lt.aldeto.libraries.basemap.gesture.DragPhase;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextRecognizerDelegate implements TextRecognizer, AdapterHost, MediaClock {
	/**
	 * Holds the trail state flow, the Context, the standalone MediaClockState or the
	 * AdapterEnvironment, depending on the constructor.
	 */
	public final Object trailLiveData;
	/**
	 * In the drag role this is set while this instance owns the current gesture. In the text role
	 * it records that a module download was already requested. In the adapter role it is the
	 * forProtectedAudience flag.
	 */
	public boolean ownsGesture;
	/**
	 * Holds the path handler, the ModuleInfo, the PlaybackListener or the adapter class name,
	 * depending on the constructor.
	 */
	public Object listener;
	/**
	 * Holds the screen trail of PointerInput values, the LoadEventLogger, the renderer that owns
	 * the attached clock, or the signals list.
	 */
	public Object dragPoints;
	/**
	 * Holds the world trail of LatLong values, the recognizer proxy, the renderer's media clock or
	 * the extras Bundle.
	 */
	public Object worldPoints;
	/**
	 * Means a gesture is in progress, the recognizer has been initialized, the standalone clock is
	 * in use, or inSignals, depending on the role.
	 */
	public boolean active;

	public TextRecognizerDelegate() {
		trailLiveData = StateFlowFactory.create(null);
		dragPoints = new ArrayList<>();
		worldPoints = new ArrayList<>();
	}

	@Override
	public RecognitionResult recognize(InputImage inputImage) throws MessageException {
		// Loads the module lazily on first use. loadTextModule throws when it cannot produce a
		// recognizer, so past this point the proxy is expected to be set.
		if (worldPoints == null) {
			loadTextModule();
		}
		BaseBinderProxy recognizerProxy = (TextRecognizerProxy) this.worldPoints;
		Preconditions2.checkNotNull(recognizerProxy);
		// Transaction 1 is sent only until it succeeds once. release clears active, so the next
		// recognize after a release sends it again.
		if (!active) {
			try {
				Parcel parcel = recognizerProxy.obtainParcel();
				recognizerProxy.transactVoid(1, parcel);
				active = true;
			} catch (RemoteException e) {
				String moduleName = ((ModuleInfo) this.listener).getModuleName();
				throw new MessageException("Failed to init text recognizer ".concat(moduleName), e);
			}
		}
		int width = inputImage.width;
		int height = inputImage.height;
		long startTimeMillis = SystemClock.elapsedRealtime();
		Trace trace = Trace.instance;
		trace.getClass();
		Bitmap bitmap = inputImage.bitmap;
		Preconditions2.checkNotNull(bitmap);
		ContextWrapper2 wrappedBitmap = new ContextWrapper2(bitmap);
		try {
			Parcel parcel = recognizerProxy.obtainParcel();
			int version = SharedVersion.value;
			// The bitmap is sent as a binder wrapper, followed by 1 to mark that a framed object
			// follows. The object holds five fields: the constants -1 and 0, the width, the height
			// and the start time.
			parcel.writeStrongBinder(wrappedBitmap);
			parcel.writeInt(1);
			int headerPos = ParcelWriter.beginObjectHeader(20293, parcel);
			ParcelWriter.writeInt(parcel, 1, -1);
			ParcelWriter.writeInt(parcel, 2, width);
			ParcelWriter.writeInt(parcel, 3, height);
			ParcelWriter.writeInt(parcel, 4, 0);
			ParcelWriter.writeLong(parcel, 5, startTimeMillis);
			ParcelWriter.finishObjectHeader(headerPos, parcel);
			parcel = recognizerProxy.transact(3, parcel);
			// In the reply, a leading 0 means no text was produced, which still yields a
			// RecognitionResult holding null.
			RecognizedText recognizedText = parcel.readInt() == 0 ? null : (RecognizedText) RecognizedText.CREATOR.createFromParcel(parcel);
			parcel.recycle();
			return new RecognitionResult(recognizedText);
		} catch (RemoteException e) {
			String moduleName = ((ModuleInfo) this.listener).getModuleName();
			throw new MessageException("Failed to run text recognizer ".concat(moduleName), e);
		}
	}

	public TextRecognizerDelegate(Context context, ModuleInfo moduleInfo, LoadEventLogger loadEventLogger) {
		// In the text role, trailLiveData is the Context, listener is the ModuleInfo, and
		// dragPoints is the load logger.
		this.trailLiveData = context;
		this.listener = moduleInfo;
		this.dragPoints = loadEventLogger;
	}

	@Override
	public long getPositionUs() {
		// While active, the standalone clock answers. Otherwise the renderer clock answers, and
		// getClass serves as a null check that throws NullPointerException when no renderer clock
		// is attached.
		if (active) {
			return ((MediaClockState) trailLiveData).getPositionUs();
		}
		MediaClock mediaClock = (MediaClock) this.worldPoints;
		mediaClock.getClass();
		return mediaClock.getPositionUs();
	}

	@Override
	public boolean isEnded() {
		// The standalone clock never reports itself as ended, so only a renderer clock can return
		// true here.
		if (active) {
			return false;
		}
		MediaClock mediaClock = (MediaClock) this.worldPoints;
		mediaClock.getClass();
		return mediaClock.isEnded();
	}

	public TextRecognizerDelegate(PlaybackListener listener) {
		this.listener = listener;
		// In the clock role, the instance starts on its own standalone clock with the default
		// playback parameters.
		MediaClockState parameters = new MediaClockState();
		parameters.playbackParameters = PlaybackParameters.DEFAULT;
		trailLiveData = parameters;
		active = true;
	}

	@Override
	public PlaybackParameters getPlaybackParameters() {
		// An attached renderer clock takes precedence over the standalone parameters.
		MediaClock mediaClock = (MediaClock) this.worldPoints;
		if (mediaClock != null) {
			return mediaClock.getPlaybackParameters();
		}
		return (PlaybackParameters) ((MediaClockState) this.trailLiveData).playbackParameters;
	}

	@Override
	public void setPlaybackParameters(PlaybackParameters params) {
		MediaClock mediaClock = (MediaClock) this.worldPoints;
		if (mediaClock != null) {
			// The renderer clock may adjust the requested parameters, so the accepted value is
			// read back and mirrored into the standalone clock to keep both in agreement.
			mediaClock.setPlaybackParameters(params);
			params = ((MediaClock) this.worldPoints).getPlaybackParameters();
		}
		((MediaClockState) this.trailLiveData).setPlaybackParameters(params);
	}

	public boolean onDragEvent(ToolDragEvent toolDragEvent, ActionFunction actionFunction) {
		DragPhase phase = toolDragEvent.getPhase();
		ArrayList world = (ArrayList) this.worldPoints;
		ArrayList screen = (ArrayList) this.dragPoints;
		boolean consumed = false;
		// A DOWN that arrives while no gesture is in progress claims the gesture and invokes the
		// callback once. A DOWN during an active gesture does not invoke it again.
		if (phase == DragPhase.DOWN && !active) {
			ownsGesture = true;
			active = true;
			actionFunction.invoke();
		}
		// While a gesture is active, every event is consumed and the method returns true.
		if (active) {
			consumed = true;
			float x = toolDragEvent.getScreen().x;
			float y = toolDragEvent.getScreen().y;
			// Packs raw float bits with x in the upper 32 bits and y in the lower 32 bits. For
			// example, the point (10, 20) becomes one long holding the bits of 10f above those of
			// 20f.
			long packed = (((long) Float.floatToRawIntBits(y)) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
			switch (toolDragEvent.getPhase()) {
				case DOWN: {
					// A new gesture discards any earlier trail. Stored screen points include the
					// current auto-scroll offset, so they stay fixed to the scrolled content.
					screen.clear();
					world.clear();
					long packed2 = addOffset(packed, toolDragEvent);
					screen.add(new PointerInput(packed2));
					world.add(toolDragEvent.getWorld());
					publishTrail(toolDragEvent);
					break;
				}
				case MOVE: {
					boolean add = true;
					// The last stored point is shifted back to the current screen position by
					// removing the current offset, so it can be compared with the raw event point.
					PointerInput pointerInput = (PointerInput) ListUtils.lastOrNull(screen);
					if (pointerInput != null) {
						long packed5 = subtractOffset(pointerInput.packed, toolDragEvent);
						pointerInput = new PointerInput(packed5);
					}
					if (pointerInput != null) {
						long packed3 = pointerInput.packed;
						float x13 = Float.intBitsToFloat((int) (packed >> 32));
						float x2 = Float.intBitsToFloat((int) (packed3 >> 32));
						float y3 = Float.intBitsToFloat((int) (packed & 4294967295L));
						float y2 = Float.intBitsToFloat((int) (packed3 & 4294967295L));
						// A move is recorded only when it lies at least 12 units from the last
						// point. For example, a step of (5, 5) is about 7.07 and is dropped, while
						// a step of (9, 9) is about 12.73 and is kept.
						if (Math.hypot(x13 - x2, y3 - y2) >= 12.0) {
							add = true;
						} else {
							add = false;
						}
					}
					// Screen and world points are always added together, so both lists stay the
					// same length, and index i in one matches index i in the other.
					if (pointerInput == null || add) {
						long packed4 = addOffset(packed, toolDragEvent);
						screen.add(new PointerInput(packed4));
						world.add(toolDragEvent.getWorld());
					}
					// The trail is republished on every move, even when the point itself was
					// dropped, because the auto-scroll offset may have changed.
					publishTrail(toolDragEvent);
					break;
				}
				case UP:
					// A gesture with fewer than two world points delivers no path and only resets.
					if (world.size() >= 2) {
						int rdpTolerancePx = screen.size();
						double[] rdpX = new double[rdpTolerancePx];
						for (int i = 0; i < rdpTolerancePx; i++) {
							rdpX[i] = (double) Float.intBitsToFloat((int) (((PointerInput) screen.get(i)).packed >> 32));
						}
						int rdpTolerancePx2 = screen.size();
						double[] rdpY = new double[rdpTolerancePx2];
						for (int i = 0; i < rdpTolerancePx2; i++) {
							rdpY[i] = (double) Float.intBitsToFloat((int) (((PointerInput) screen.get(i)).packed & 4294967295L));
						}
						ArrayList kept;
						// With two points or fewer, every index is kept. Longer trails are
						// simplified: both endpoints are kept, and each range taken from the stack
						// is split at its interior point farthest from the range's chord, when
						// that distance exceeds 2.0.
						if (rdpTolerancePx > 2) {
							// Ramer-Douglas-Peucker simplification of the screen trail
							boolean[] keep = new boolean[rdpTolerancePx];
							keep[0] = true;
							int last = rdpTolerancePx - 1;
							keep[last] = true;
							EntryDeque stack = new EntryDeque();
							stack.addLast(new LatLongPair(Integer.valueOf(0), Integer.valueOf(last)));
							while (!stack.isEmpty()) {
								LatLongPair frame = (LatLongPair) stack.removeLast();
								int frameFirst = ((Number) frame.first).intValue();
								int lastIdx = ((Number) frame.second).intValue();
								// Starts at the 2.0 tolerance, so only points strictly farther
								// than 2 units from the chord can be chosen as the split point.
								double chordLen = 2.0;
								int farthest = -1;
								for (int i = frameFirst + 1; i < lastIdx; i++) {
									double xi = rdpX[i];
									double yi = rdpY[i];
									double xa = rdpX[frameFirst];
									double ya = rdpY[frameFirst];
									double xb = rdpX[lastIdx];
									double yb = rdpY[lastIdx];
									double dx = xb - xa;
									double dy = yb - ya;
									double a = (dy * dy) + (dx * dx);
									double distance;
									// When both endpoints coincide the chord has zero length, so
									// the distance is taken to the endpoint itself, which avoids
									// dividing by zero.
									if (a == 0.0) {
										distance = Math.hypot(xi - xa, yi - ya);
									} else {
										// The projection is clamped to 0..1, so the distance is
										// measured to the segment rather than the infinite line.
										// For the chord (0,0)-(10,0), the point (5,1) lies 1 unit
										// away and is dropped, while (5,3) lies 3 units away and
										// is kept.
										double projection = MathUtils.coerceIn((((yi - ya) * dy) + ((xi - xa) * dx)) / a, 0.0, 1.0);
										distance = Math.hypot(xi - (xa + (dx * projection)), yi - (ya + (dy * projection)));
									}
									if (distance > chordLen) {
										farthest = i;
										chordLen = distance;
									}
								}
								if (farthest >= 0) {
									keep[farthest] = true;
									Integer fInt = Integer.valueOf(farthest);
									stack.addLast(new LatLongPair(Integer.valueOf(frameFirst), fInt));
									stack.addLast(new LatLongPair(fInt, Integer.valueOf(lastIdx)));
								}
							}
							// Kept indices are collected in ascending order, so the delivered path
							// preserves drawing order.
							IntRange range = MathUtils.until(0, rdpTolerancePx);
							kept = new ArrayList();
							Iterator it = range.iterator();
							while (true) {
								IntProgressionIterator iterator = (IntProgressionIterator) it;
								if (!iterator.hasNext) {
									break;
								}
								Object index = iterator.next();
								if (keep[((Number) index).intValue()]) {
									kept.add(index);
								}
							}
						} else {
							kept = new ArrayList(rdpTolerancePx);
							for (int i = 0; i < rdpTolerancePx; i++) {
								kept.add(Integer.valueOf(i));
							}
						}
						UnaryFunction handler = (UnaryFunction) this.listener;
						if (handler != null) {
							// The handler receives the world LatLong values at the kept screen
							// indices, which relies on the two lists being parallel.
							ArrayList points = new ArrayList(CollectionUtils.collectionSizeOrDefault(kept, 10));
							Iterator it2 = kept.iterator();
							while (it2.hasNext()) {
								int idx = ((Number) it2.next()).intValue();
								points.add((LatLong) world.get(idx));
							}
							handler.invoke(points);
						}
					}
					reset();
					break;
				case CANCEL:
					reset();
					break;
				default:
					Unreachable.fail();
					return false;
			}
		}
		// After an UP or CANCEL for a gesture this instance claimed, ownership and the active flag
		// are released, so the next DOWN can start a new gesture.
		if (ownsGesture && (toolDragEvent.getPhase() == DragPhase.UP || toolDragEvent.getPhase() == DragPhase.CANCEL)) {
			ownsGesture = false;
			active = false;
			reset();
		}
		return consumed;
	}

	public void publishTrail(ToolDragEvent toolDragEvent) {
		// Each stored point is shifted by the current auto-scroll offset, and the published list
		// is always a new list.
		ArrayList dragPoints = (ArrayList) this.dragPoints;
		ArrayList points = new ArrayList(CollectionUtils.collectionSizeOrDefault(dragPoints, 10));
		Iterator it = dragPoints.iterator();
		while (it.hasNext()) {
			PointerInput pointerInput = (PointerInput) it.next();
			long packed2 = subtractOffset(pointerInput.packed, toolDragEvent);
			points.add(new PointerInput(packed2));
		}
		((MutableStateFlow) this.trailLiveData).setValue(points);
	}

	/**
	 * Adds the auto-scroll offset using the same packing as onDragEvent. With an offset of (10,
	 * 0), the point (100, 50) is stored as (110, 50). If the offset later becomes (30, 0),
	 * subtractOffset shows it at (80, 50).
	 */
	public static long addOffset(long packed, ToolDragEvent toolDragEvent) {
		float x = Float.intBitsToFloat((int) (packed >> 32)) + toolDragEvent.getAutoScrollOffset().x;
		float y = Float.intBitsToFloat((int) (packed & 4294967295L)) + toolDragEvent.getAutoScrollOffset().y;
		return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
	}

	public static long subtractOffset(long packed, ToolDragEvent toolDragEvent) {
		float x = Float.intBitsToFloat((int) (packed >> 32)) - toolDragEvent.getAutoScrollOffset().x;
		float y = Float.intBitsToFloat((int) (packed & 4294967295L)) - toolDragEvent.getAutoScrollOffset().y;
		return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
	}

	/**
	 * Setting the trail to null tells observers there is no trail, as opposed to an empty one.
	 */
	public void reset() {
		((ArrayList) this.dragPoints).clear();
		((ArrayList) this.worldPoints).clear();
		((MutableStateFlow) this.trailLiveData).setValue(null);
	}

	public TextRecognizerDelegate(AdapterEnvironment adapterEnvironment, String s, List list, Bundle worldPoints, boolean active, boolean ownsGesture) {
		// In the adapter role, listener is the adapter class name, worldPoints is the extras
		// Bundle, active is inSignals, and ownsGesture is forProtectedAudience.
		this.trailLiveData = adapterEnvironment;
		this.listener = s;
		this.dragPoints = list;
		this.worldPoints = worldPoints;
		this.active = active;
		this.ownsGesture = ownsGesture;
	}

	public void attachRenderer(Renderer renderer) {
		try {
			MediaClock mediaClock = renderer.getMediaClock();
			// Attaching the same clock again does nothing. The first renderer clock is adopted and
			// given the current standalone parameters, and a second, different clock throws
			// ClockConflictException.
			if (mediaClock != null && mediaClock != this.worldPoints) {
				if (this.worldPoints == null) {
					this.worldPoints = mediaClock;
					this.dragPoints = renderer;
					PlaybackParameters playbackParameters = (PlaybackParameters) ((MediaClockState) this.trailLiveData).playbackParameters;
					((MediaClockImpl) mediaClock).setPlaybackParameters(playbackParameters);
					return;
				}
				throw new ClockConflictException(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
			}
		} catch (Throwable th) {
			// Rethrows checked and unchecked throwables unchanged, without wrapping.
			throw sneakyThrow(th);
		}
	}

	@Override
	public Registration createAdapterResponse() {
		AdapterEnvironment env = (AdapterEnvironment) this.trailLiveData;
		String className = (String) this.listener;
		List signalsList = (List) this.dragPoints;
		Bundle extras = (Bundle) this.worldPoints;
		boolean inSignals = this.active;
		boolean forProtectedAudience = this.ownsGesture;
		SignalFuture future = new SignalFuture();
		AdapterInstance instance = null;
		// A fresh adapter is created unless the request is for protected audience and adapter
		// caching is not disabled. In that case the adapter is created through the registry and
		// stored under its class name. If that creation fails, an adapter stored earlier under the
		// same name is still used.
		if (!forProtectedAudience || ((Boolean) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.RTB_ADAPTER_CACHE_DISABLED)).booleanValue()) {
			try {
				instance = env.adapterFactory.createAdapter(className);
			} catch (RemoteException e) {
				AdLog.error("Couldn't create RTB adapter : ", e);
			}
		} else {
			RtbAdapterRegistry registry = env.adapterRegistry;
			registry.getClass();
			try {
				AdapterInstance adapter = registry.adapterFactory.createAdapter(className);
				registry.adapters.put(className, adapter);
			} catch (RemoteException e) {
				AdLog.error("Couldn't create RTB adapter : ", e);
			}
			if (registry.adapters.containsKey(className)) {
				instance = (AdapterInstance) registry.adapters.get(className);
			}
		}
		if (instance == null) {
			if (!((Boolean) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.ADAPTER_ERROR_SIGNALS_ENABLED)).booleanValue()) {
				throw null;
			}
			// With error signals enabled, a missing adapter completes the future immediately with
			// JSON naming the class and the failure, and also includes code 1 when error codes are
			// enabled.
			int i = SignalRequest.counter;
			synchronized (SignalRequest.class) {
				JSONObject json = new JSONObject();
				try {
					json.put("name", className);
					json.put("signal_error", "Adapter failed to instantiate");
					if ((Boolean) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.SIGNAL_ERROR_CODE_ENABLED)) {
						json.put("signal_error_code", 1);
					}
					future.complete(json);
				} catch (JSONException e) {
				}
			}
		} else {
			AppServices.instance.getClass();
			// The request records its start time. When timeouts are enabled, a task is scheduled
			// to run after the configured number of milliseconds.
			SignalRequest request = new SignalRequest(className, instance, future, SystemClock.elapsedRealtime());
			if ((Boolean) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.SIGNAL_TIMEOUT_ENABLED)) {
				ScheduledExecutorService executorService = env.scheduler;
				SignalTimeoutTask timeoutTask = new SignalTimeoutTask(request, (byte) 26);
				long delay = ((Long) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.SIGNAL_TIMEOUT_MILLIS)).longValue();
				executorService.schedule(timeoutTask, delay, TimeUnit.MILLISECONDS);
			}
			// Outside signals, the future completes at once with the request's current signals,
			// adding code 0 when error codes are enabled. The lock and the completed flag make
			// sure the request completes only once.
			if (!inSignals) {
				synchronized (request) {
					if (!request.completed) {
						try {
							if ((Boolean) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.SIGNAL_ERROR_CODE_ENABLED)) {
								request.signals.put("signal_error_code", 0);
							}
						} catch (JSONException e) {
						}
						request.future.complete(request.signals);
						request.completed = true;
					}
				}
			} else if ((Boolean) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.ASYNC_SIGNAL_COLLECTION_ENABLED)) {
				env.signalExecutor.execute(new AdapterLoadTask(env, instance, extras, signalsList, request, future));
			} else {
				ContextWrapper2 contextWrapper = new ContextWrapper2(env.context);
				Bundle signalsBundle = (Bundle) signalsList.get(0);
				instance.collectSignals(contextWrapper, env.requestId, extras, signalsBundle, env.requestConfig.adSize, request);
			}
		}
		// The future may still be pending here, to be completed later through the request.
		return future;
	}

	@Override
	public void loadTextModule() {
		try {
			ModuleInfo moduleInfo = (ModuleInfo) this.listener;
			// Does nothing when a recognizer is already stored, so repeated calls are cheap.
			if (this.worldPoints != null) {
				return;
			}
			try {
				if (moduleInfo.usesThickModule()) {
					Log.d("DecoupledTextDelegate", "Start loading thick OCR module.");
				} else {
					Log.d("DecoupledTextDelegate", "Start loading thin OCR module.");
				}
				// Module usage decides both the load strategy and the module name, and then the
				// matching creator class is instantiated from the loaded module.
				IBinder b = ModuleLoader.load((Context) this.trailLiveData, !moduleInfo.usesThickModule() ? ModuleLoader.THIN_STRATEGY : ModuleLoader.THICK_STRATEGY,
						true != moduleInfo.usesThickModule() ? "com.google.android.gms.vision.ocr" : "com.google.mlkit.dynamite.text.latin").instantiate(!moduleInfo.usesThickModule() ?
						"com.google.android.gms.vision.text.mlkit.TextRecognizerCreator" : "com.google.mlkit.vision.text.bundled.common.BundledTextRecognizerCreator");
				TextRecognizerCreator creator = null;
				int version = TextRecognizerCreatorStub.value;
				if (b != null) {
					// A creator from the same process is used directly. A remote binder is wrapped
					// in a proxy instead.
					IInterface queryLocal = b.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
					if (queryLocal instanceof TextRecognizerCreator) {
						creator = (TextRecognizerCreator) queryLocal;
					} else {
						creator = new TextRecognizerProxy2(b, "com.google.mlkit.vision.text.aidls.ITextRecognizerCreator", (byte) 5);
					}
				}
				// A thick module gets a recognizer built with explicit options, while a thin
				// module gets the default recognizer.
				if (moduleInfo.usesThickModule()) {
					TextRecognizerProxy2 proxy = (TextRecognizerProxy2) creator;
					ContextWrapper2 contextWrapper = new ContextWrapper2((Context) this.trailLiveData);
					TextRecognizerOptions options = new TextRecognizerOptions("taser_tflite_gocrlatin_mbv2_scriptid_aksara_layout_gcn_mobile",
							"optional-module-text-latin", null, true, 1, "en", false);
					this.worldPoints = proxy.newTextRecognizerWithOptions(contextWrapper, options);
				} else {
					TextRecognizerProxy2 proxy = (TextRecognizerProxy2) creator;
					ContextWrapper2 contextWrapper = new ContextWrapper2((Context) this.trailLiveData);
					this.worldPoints = proxy.newTextRecognizer(contextWrapper);
				}
				((LoadEventLogger) this.dragPoints).log(new TextLoadEvent(moduleInfo.usesThickModule(), LoadErrorCode.NO_ERROR), LogEventType.ON_DEVICE_TEXT_LOAD);
			} catch (ModuleUnavailableException e) {
				((LoadEventLogger) this.dragPoints).log(new TextLoadEvent(moduleInfo.usesThickModule(), LoadErrorCode.OPTIONAL_MODULE_NOT_AVAILABLE), LogEventType.ON_DEVICE_TEXT_LOAD);
				// A missing thick module fails at once. A missing thin module triggers a download
				// request, at most once per instance because ownsGesture is reused as the
				// requested flag, and then throws a wait message with code 14, so callers can
				// retry later.
				if (moduleInfo.usesThickModule()) {
					StringBuilder sb = new StringBuilder();
					sb.append("Failed to load text module ").append(moduleInfo.getModuleName()).append(". ");
					sb.append(e.getMessage());
					throw new MessageException(sb.toString(), e);
				}
				if (!this.ownsGesture) {
					ModuleDownloader.requestDownload((Context) this.trailLiveData,
							moduleInfo.usesThickModule() ? ModuleDownloader.THICK_FEATURES : new ModuleFeature[] { ModuleDownloader.THIN_FEATURE });
					this.ownsGesture = true;
				}
				throw new MessageException("Waiting for the text optional module to be downloaded. Please wait.", 14);
			} catch (RemoteException e) {
				((LoadEventLogger) this.dragPoints).log(new TextLoadEvent(moduleInfo.usesThickModule(), LoadErrorCode.OPTIONAL_MODULE_INIT_ERROR), LogEventType.ON_DEVICE_TEXT_LOAD);
				String moduleName = moduleInfo.getModuleName();
				throw new MessageException("Failed to create text recognizer ".concat(moduleName), e);
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public void release() {
		// Errors from transaction 2 are logged rather than thrown. Clearing the proxy and the
		// active flag makes the next recognize reload the module and initialize it again.
		BaseBinderProxy recognizerProxy = (TextRecognizerProxy) this.worldPoints;
		if (recognizerProxy != null) {
			try {
				Parcel parcel = recognizerProxy.obtainParcel();
				recognizerProxy.transactVoid(2, parcel);
			} catch (RemoteException e) {
				Log.e("DecoupledTextDelegate", "Failed to release text recognizer ".concat(((ModuleInfo) this.listener).getModuleName()), e);
			}
			this.worldPoints = null;
		}
		active = false;
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
