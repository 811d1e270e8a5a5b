package com.lanmetia.moneytreetv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MTConstTest {

	@Test
	public void theVersionNameIsTheManifests() {
		assertEquals("1.0", MTConst.getAppVersionName(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void withoutADeviceIdOrSerialTheIdIsThisDevicesAndroidId() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", MTConst.getUUUid(app));
	}

	@Test
	public void goldEyeShowsOnlyForTheListedLevels() {
		MTConst.setGoldEyeLv("1,3");
		assertTrue(MTConst.isSeeGoldEye(1));
		assertFalse(MTConst.isSeeGoldEye(2));
		assertTrue(MTConst.isSeeGoldEye(3));

		MTConst.setGoldEyeLv("1, 2");
		assertFalse(MTConst.isSeeGoldEye(2));

		MTConst.setGoldEyeLv("");
		assertFalse(MTConst.isSeeGoldEye(1));

		MTConst.setGoldEyeLv(null);
		assertFalse(MTConst.isSeeGoldEye(1));
	}
}
