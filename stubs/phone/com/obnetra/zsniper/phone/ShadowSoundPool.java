/*
 * Phone stand-in, the sound chip: Robolectric's SoundPool shadow gives ids only to sounds loaded
 * by path or resource. Here a sound loaded from the app's assets gets its own id as well, known by
 * its asset's name, so that what plays can be told apart. Nothing is heard.
 */
package com.obnetra.zsniper.phone;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoundPool.class)
public class ShadowSoundPool extends org.robolectric.shadows.ShadowSoundPool {
	/** The pool that the app loaded its sounds into last. */
	static ShadowSoundPool current;

	@Implementation
	protected int load (AssetFileDescriptor descriptor, int priority) throws IOException {
		current = this;
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		for (String name : assets.list("")) {
			try (AssetFileDescriptor asset = assets.openFd(name)) {
				if (asset.getStartOffset() == descriptor.getStartOffset()) return load(name, priority);
			} catch (IOException notAFile) {
			}
		}
		throw new IOException("not one of the app's assets: " + descriptor);
	}
}
