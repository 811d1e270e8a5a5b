package com.lanmetia.moneytreetv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MTUserLoginInfoTest {

	@Test
	public void loginKeepsNameAndTokenAndLogoutDropsTheToken() {
		Context app = RuntimeEnvironment.getApplication();
		MTUserLoginInfo info = MTUserLoginInfo.getInstance(app);
		info.logout();
		assertFalse(info.isLogined());

		// the token a sign-in got from the server; login() saves it with the name
		info.setAuthToken("token-1");
		info.setUserName("13800000000");
		info.login();
		assertTrue(info.isLogined());
		assertEquals("13800000000", info.getUserName());
		assertEquals("token-1", info.getAuthToken());

		info.logout();
		assertFalse(info.isLogined());
		assertNull(info.getAuthToken());
	}
}
