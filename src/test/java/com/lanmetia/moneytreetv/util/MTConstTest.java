package com.lanmetia.moneytreetv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MTConstTest {

	@Test
	public void theVersionNameIsTheManifests() {
		assertEquals("1.0", MTConst.getAppVersionName(RuntimeEnvironment.getApplication()));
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
