package com.lanmetia.moneytreetv.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanmetia.moneytreetv.exception.MTException;
import com.lanmetia.moneytreetv.util.MTBeanFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply parsing that every API call rests on: MTBeanFactory.getBean and filterException. */
@RunWith(RobolectricTestRunner.class)
public class ReplyParsingTest {

	@Test
	public void requestIdPicksTheReplyType() throws Exception {
		Object login = MTBeanFactory.getBean("{\"requestID\":\"login\",\"resultID\":8200,"
				+ "\"authToken\":\"t1\",\"userLv\":2,\"extra\":true}");
		assertTrue(login instanceof UserPOJO);
		assertEquals("t1", ((UserPOJO) login).getAuthToken());
		((UserPOJO) login).filterException();

		VideoPOJO list = (VideoPOJO) MTBeanFactory.getBean("{\"requestID\":\"getVideoForTV\",\"resultID\":8200,"
				+ "\"authorList\":[{\"name\":\"Li\",\"imgurl\":\"http://h/li.png\",\"info\":\"analyst\"}],"
				+ "\"video\":[{\"videoType\":\"Market\",\"msg\":\"m\",\"data\":[{\"title\":\"Open\","
				+ "\"issueTime\":1425276300000,\"author\":\"Li\",\"videoAdd\":\"http://h/v.mp4\",\"newsID\":\"n1\"}]}]}");
		assertEquals("analyst", list.getAuthorList().get(0).getInfo());
		VideoPOJO.VideoCategory category = list.getVideo().get(0);
		assertEquals("Market", category.getVideoType());
		assertEquals("m", category.getMsg());
		VideoPOJO.Video video = category.getData().get(0);
		assertEquals(1425276300000L, video.getIssueTime());
		assertEquals("Li", video.getAuthor());
		assertEquals("http://h/v.mp4", video.getVideoAdd());
		assertEquals("n1", video.getNewsID());
	}

	@Test
	public void aResultOtherThanSuccessThrowsItsCode() {
		BasePOJO reply = (BasePOJO) MTBeanFactory.getBean("{\"requestID\":\"login\",\"resultID\":8306,\"msg\":\"wrong\"}");
		try {
			reply.filterException();
			fail();
		} catch (MTException e) {
			assertEquals(8306, e.getResultCode());
		}
	}

	@Test
	public void aBodyThatIsNotAReplyGivesNull() {
		assertNull(MTBeanFactory.getBean("<html>busy</html>"));
		assertNull(MTBeanFactory.getBean("{\"requestID\":\"unknown\",\"resultID\":8200}"));
		assertNull(MTBeanFactory.getBean(""));
	}
}
