/*
 * Phone stand-in, the GPU: a Robolectric shadow of android.opengl.GLES20 that lets libGDX build
 * its shaders. Shaders and programs get non-zero ids, compiling and linking report success and
 * glGetString names this stand-in; it counts the programs not yet deleted. Every other call stays
 * Robolectric's no-op and draws nothing.
 */
package com.obnetra.zsniper.phone;

import android.opengl.GLES20;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
	private static int lastId;
	private static final Set<Integer> programs = new HashSet<>();

	/** How many programs the app has created and not deleted. */
	public static int programs () {
		return programs.size();
	}

	@Implementation
	protected static int glCreateShader (int type) {
		return ++lastId;
	}

	@Implementation
	protected static int glCreateProgram () {
		programs.add(++lastId);
		return lastId;
	}

	@Implementation
	protected static void glDeleteProgram (int program) {
		programs.remove(program);
	}

	@Implementation
	protected static void glGetShaderiv (int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv (int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static String glGetString (int name) {
		return "phone stand-in";
	}
}
