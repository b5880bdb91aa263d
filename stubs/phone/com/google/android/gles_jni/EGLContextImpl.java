/*
 * Phone stand-in, EGL: replaces the platform's EGLContextImpl on the test class path. EGL10 makes
 * one for EGL_NO_CONTEXT, and the platform's own loads native GL code that the JVM cannot load.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl (long context) {
	}

	@Override
	public GL getGL () {
		return null;
	}
}
