/*
 * Gson target for a hashtag feed nested three deep: tag holds media, media holds a list of nodes,
 * and each node carries its image URLs and a video flag. Reading posts means chaining
 * getTag().getMedia().getNodes(), and each step returns null if its key was absent.
 */
package id.norriria.gerebeksuroapps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a hashtag page: tag, then media, then its nodes.
 */
public class InstagramModel {

    @SerializedName("tag")
    @Expose
    private Tag tag;

    public Tag getTag() {
        return tag;
    }

    /**
     * Tag, Media and Node are inner, not static, classes, so building one in code needs an
     * enclosing instance.
     */
    public class Tag {

        @SerializedName("media")
        @Expose
        private Media media;

        public Media getMedia() {
            return media;
        }

        public class Media {

            @SerializedName("nodes")
            @Expose
            private List<Node> nodes;

            public List<Node> getNodes() {
                return nodes;
            }

            /**
             * One post: a small thumbnail for the grid and a full-size image for the viewer.
             */
            public class Node {

                @SerializedName("display_src")
                @Expose
                private String displaySrc;
                /**
                 * Boxed Boolean: when is_video is missing it stays null, and unboxing it in a
                 * condition throws NullPointerException.
                 */
                @SerializedName("is_video")
                @Expose
                private Boolean isVideo;
                @SerializedName("thumbnail_src")
                @Expose
                private String thumbnailSrc;

                public String getDisplaySrc() {
                    return displaySrc;
                }

                public Boolean getIsVideo() {
                    return isVideo;
                }

                public String getThumbnailSrc() {
                    return thumbnailSrc;
                }

            }

        }

    }

}
