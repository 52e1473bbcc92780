/*
 * Supplies the network layer with its server base URL, overridable through a system property, and
 * with the service interface class that requests are made through.
 */
package com.eldario.ftcstudent.controller;

import com.eldario.ftcstudent.controller.network.HKTFlipTheStudentInterface;

/**
 * Where the app finds its server: the system property "ftc.server" when set, else this machine.
 */
public class ServerConfig {

	/**
	 * No trailing slash; callers append paths that start with "/".
	 */
	public static String getBaseUrl() {
		return System.getProperty("ftc.server", "http://127.0.0.1:8088");
	}

	public static Class<HKTFlipTheStudentInterface> getServiceClass() {
		return HKTFlipTheStudentInterface.class;
	}
}
