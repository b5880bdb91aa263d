/*
 * Phone stand-in, EGL: replaces the platform's EGLContext on the test class path, whose EGL is
 * native code that the JVM cannot load. getEGL() answers as a device with one OpenGL ES 2.0
 * config; surfaces and contexts are plain objects that draw nothing.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGLDisplay DISPLAY = new EGLDisplay() {
	};
	private static final EGLConfig CONFIG = new EGLConfig() {
	};
	private static final EGLContext CONTEXT = new EGLContext() {
		@Override
		public GL getGL () {
			return null;
		}
	};
	private static final EGL EGL_INSTANCE = (EGL)Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
		new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "eglGetDisplay":
			case "eglGetCurrentDisplay":
				return DISPLAY;
			case "eglCreateContext":
			case "eglGetCurrentContext":
				return CONTEXT;
			case "eglChooseConfig":
				EGLConfig[] configs = (EGLConfig[])args[2];
				if (configs != null && configs.length > 0) configs[0] = CONFIG;
				((int[])args[4])[0] = 1;
				return true;
			case "eglGetConfigAttrib":
			case "eglQueryContext":
			case "eglQuerySurface":
				return false;
			case "eglGetError":
				return EGL10.EGL_SUCCESS;
			case "eglQueryString":
				return "phone stand-in";
			default:
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			}
		});

	public static EGL getEGL () {
		return EGL_INSTANCE;
	}

	public abstract GL getGL ();
}
