package com.lanmetia.moneytreetv.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lanmetia.moneytreetv.aes.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MTFileUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aFileWrittenUnderAKeyIsReadBackAndNotOverwritten() throws Exception {
		assertFalse("no storage", new MTFileUtil().writeToFile("x".getBytes(), "video-list"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MTFileUtil util = new MTFileUtil();
		assertTrue(util.writeToFile("first".getBytes(), "video-list"));
		assertFalse(util.writeToFile("second".getBytes(), "video-list"));
		assertArrayEquals("first".getBytes(), util.getFile("video-list"));

		assertTrue(util.writeToFile("second".getBytes(), "video-list", true, false));
		assertArrayEquals("second".getBytes(), util.getFile("video-list"));

		assertTrue(util.writeToCache("c1".getBytes(), "k1"));
		File cached = new File(Environment.getExternalStorageDirectory(),
				MTFileUtil.APPLICATION_FOLDER + MTFileUtil.CACHE + File.separator + MD5.getMD5Str("k1"));
		assertArrayEquals("c1".getBytes(), Files.readAllBytes(cached.toPath()));

		util.clearCache();
		assertNull(util.getFile("video-list"));
		assertFalse(cached.exists());
	}

	@Test
	public void unzipMakesTheFoldersOfItsFilesAndRefusesAnEntryOutsideItsTarget() throws Exception {
		File zip = folder.newFile("in.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("ok.txt"));
			out.write("ok".getBytes());
			// no entry of its own for the folder sub/
			out.putNextEntry(new ZipEntry("sub/deep.txt"));
			out.write("deep".getBytes());
			out.putNextEntry(new ZipEntry("../escaped.txt"));
			out.write("bad".getBytes());
		}
		File target = folder.newFolder("out dir");
		assertThrows(ZipException.class, () -> MTFileUtil.unzip(zip.getPath(), target.getPath()));
		File ok = new File(target, "ok.txt");
		assertArrayEquals("ok".getBytes(), Files.readAllBytes(ok.toPath()));
		assertEquals("rwxrwxrwx", PosixFilePermissions.toString(Files.getPosixFilePermissions(ok.toPath())));
		assertArrayEquals("deep".getBytes(), Files.readAllBytes(new File(target, "sub/deep.txt").toPath()));
		assertFalse(new File(folder.getRoot(), "escaped.txt").exists());
		assertFalse(MTFileUtil.chmodReadAndWrite(new File(target, "missing.txt").getPath()));
	}
}
