/*
 * Defines the reply to UserApiManager.postStartAndGuidePage. A DataBean holds two lists of
 * pictures: start pages, each with a small and a big picture, and guide pages with one picture
 * each. The fields have getters only, so the values come from the server reply.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

import java.util.List;

public class PostStartGuideResponse extends BaseResponse<PostStartGuideResponse.DataBean> {
    public static class DataBean {
        private List<StartPage> StartPage;
        private List<GuidePage> GuidePage;

        public List<StartPage> getStartPage() {
            return StartPage;
        }

        public List<GuidePage> getGuidePage() {
            return GuidePage;
        }
    }

    public static class StartPage {
        private String SmallPic;
        private String BigPic;

        public String getSmallPic() {
            return SmallPic;
        }

        public String getBigPic() {
            return BigPic;
        }
    }

    public static class GuidePage {
        private String Pic;

        public String getPic() {
            return Pic;
        }
    }
}
