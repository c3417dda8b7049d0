/*
 * Holds the pieces of a capture session setup: output entries, surfaces, device and session
 * callbacks, capture settings, session options and an input configuration. createEmpty builds a
 * default instance with empty lists, default capture settings and null session options, input
 * configuration and request. collectCaptureConfigs flattens the output entries into one read-only
 * list of surface handles.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CaptureConfigHolder {
	/**
	 * Fixed-size list of 1, 5, 3: set can replace an element, but add or remove throws.
	 */
	public static final List DEFAULT_ORDER;
	public final ArrayList captureConfigs;
	public final List deviceStateCallbacks;
	public final InputConfiguration inputConfiguration;
	public final CaptureSettings inputConfig;
	public final OutputEntry captureRequest;
	public final SessionOptions sessionConfig;
	public final List sessionCallbacks;
	public final List surfaces;

	static {
		DEFAULT_ORDER = Arrays.asList(
				new Integer[]{1, 5, 3});
	}

	/**
	 * surfaces and both callback lists are wrapped as read-only views, so later changes to the
	 * caller's lists still show through; captureConfigs is stored as given and stays mutable.
	 */
	public CaptureConfigHolder(ArrayList captureConfigs, ArrayList surfaces, ArrayList deviceStateCallbacks, ArrayList sessionCallbacks, CaptureSettings inputConfig, SessionOptions sessionConfig, InputConfiguration inputConfiguration, OutputEntry captureRequest) {
		this.captureConfigs = captureConfigs;
		this.surfaces = Collections.unmodifiableList(surfaces);
		this.deviceStateCallbacks = Collections.unmodifiableList(deviceStateCallbacks);
		this.sessionCallbacks = Collections.unmodifiableList(sessionCallbacks);
		this.sessionConfig = sessionConfig;
		this.inputConfig = inputConfig;
		this.inputConfiguration = inputConfiguration;
		this.captureRequest = captureRequest;
	}

	public static CaptureConfigHolder createEmpty() {

		ArrayList captureConfigs = new ArrayList();
		ArrayList surfaceCombiners = new ArrayList(0);
		ArrayList deviceStateCallbacks = new ArrayList(0);
		ArrayList sessionCallbacks = new ArrayList(0);

		// The set and list here start empty, so the settings below get empty copies of both.
		HashSet trigger = new HashSet<Object>();
		MutableOptions options = MutableOptions.create();
		ArrayList triggerMap = new ArrayList<>();
		TagMap t = MutableTags.create();
		Object range = CaptureSettings.DEFAULT;
		ArrayList<Object> listLayer = new ArrayList<Object>(trigger);
		OptionsSnapshot c = OptionsSnapshot.from(options);
		ArrayList items = new ArrayList<Object>(triggerMap);
		TagMap b = TagMap.DEFAULT;

		ArrayMap map = new ArrayMap();
		// Copies every entry of the fresh tag store into a new ArrayMap, so the settings get their
		// own tag map rather than the store's map.
		ArrayMap nodes = t.tags;
		for(String it : (Set<String>)nodes.keySet()) {
			map.put(it, nodes.get(it));
		}

		TagMap tagMap = new TagMap(map);

		// Uses -1 and false for the two scalar settings and null for the last argument.
		CaptureSettings captureSettings = new CaptureSettings(listLayer, c, -1, items, false, tagMap, null);
		return new CaptureConfigHolder(captureConfigs, surfaceCombiners, deviceStateCallbacks, sessionCallbacks, captureSettings, null, null, null);
	}

	/**
	 * Each element of captureConfigs must be an OutputEntry or the cast throws ClassCastException.
	 */
	public final List collectCaptureConfigs() {
		ArrayList<Object> arraylayer = new ArrayList<Object>();
		for(Object item: captureConfigs) {
			OutputEntry next = (OutputEntry)item;
			// Each entry contributes its main handle first, then its shared handles in order; two
			// entries with one shared handle each give four items.
			arraylayer.add(next.main);
			for(SurfaceHandle next2: (List<SurfaceHandle>)next.shared) {
				arraylayer.add(next2);
			}
		}
		return Collections.unmodifiableList(arraylayer);
	}
}
