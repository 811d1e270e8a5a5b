package com.lanmetia.moneytreetv;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Test classes that talk to the server's stand-in: it runs while the class's tests run. */
public abstract class WithStubServer {
	/**
	 * Static, so one stub serves every test in the class. A test that replaces it must assign the
	 * new one here so that stopStub stops it.
	 */
	protected static StubProcess stub;

	@BeforeClass
	public static void startStub() throws Exception {
		stub = new StubProcess();
	}

	@AfterClass
	public static void stopStub() throws Exception {
		stub.stop();
	}
}
