/*
 * One class implements four listener interfaces, and each callback casts the two untyped
 * constructor arguments to the types its own call site passed. It caches and shows a loaded native
 * ad, completes a TaskCompletionSource with an error or a result, forwards a task result to two
 * listeners, and in execute() saves an event, records a batch or logs counts. If the kind, the
 * arguments and the callback invoked do not match, the call fails with ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import sync.CompletionListener;

import callback.ResultNotifier;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.TaskCompletionSource;

import event.EventRecordFactory;

import java.util.Map;
import java.util.Set;

import metrics.DroppedEvent;

import model.CompletionResult;

import task.TaskHelper;
import task.TaskResult;

import upload.EventUploader;

// Callback shared by several call sites; kind selects what execute() does.
public final class DeferredAction implements NativeAd.OnNativeAdLoadedListener, ResultNotifier.Listener,
		TaskHelper.TaskCompleteListener, CompletionListener {

	public final int kind;

	public final Object first, second;

	public DeferredAction(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	// callback.ResultNotifier.Listener
	public void onComplete(Exception exception) {
		// The trySet calls leave a source that has already completed with its first outcome
		// instead of throwing.
		TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
		CompletionResult result = (CompletionResult) this.second;
		if (exception != null) {
			taskCompletionSource.trySetException(exception);
		} else {
			taskCompletionSource.trySetResult(result);
		}
	}

	@Override
	// com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
	public void onNativeAdLoaded(NativeAd nativeAd) {
		Activity activity = (Activity) this.first;
		ViewGroup linearLayout = (LinearLayout) this.second;
		// The ad is cached before inflation, so it is kept for reuse even if showing it fails.
		AdsHelper.nativeAd = nativeAd;
		try {
			NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
					.inflate(R.layout.native_ad, (ViewGroup) null);
			AdsHelper.populateNativeAdView(AdsHelper.nativeAd, nativeAdView);
			linearLayout.removeAllViews();
			linearLayout.addView(nativeAdView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object execute() {
		switch (this.kind) {
			case 1: {
				EventUploader uploader = (EventUploader) this.first;
				EventRecordFactory event = (EventRecordFactory) this.second;
				return uploader.store.save(event);
			}
			case 2: {
				EventUploader uploader = (EventUploader) this.first;
				Iterable events = (Iterable) this.second;
				uploader.store.recordAll(events);
				return null;
			}
			// Any kind other than 1 or 2, including the 0 used for native ads, lands here.
			default: {
				EventUploader uploader = (EventUploader) this.first;
				Map counts = (Map) this.second;
				// Each Integer value is passed as the count; for example an entry "x" with value 3
				// calls record(3, INVALID_PAYLOD, "x"). A null value throws on unboxing.
				for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
					uploader.metrics.record(((Integer) entry.getValue()).intValue(),
							DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
				}
				return null;
			}
		}
	}

	@Override
	// task.TaskHelper.TaskCompleteListener
	public void onTaskComplete(TaskResult taskResult) {
		TaskHelper.TaskCompleteListener firstListener = (TaskHelper.TaskCompleteListener) this.first;
		TaskHelper.TaskCompleteListener secondListener = (TaskHelper.TaskCompleteListener) this.second;
		// firstListener runs before secondListener, and if the first throws, the second is not
		// called.
		firstListener.onTaskComplete(taskResult);
		secondListener.onTaskComplete(taskResult);
	}
}
