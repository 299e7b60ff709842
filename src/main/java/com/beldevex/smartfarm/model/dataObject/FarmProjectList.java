package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own farms, as core/v2/projects lists them under the "data" key.
 */
public class FarmProjectList {

    /**
     * Null when the reply lacks "data", because Gson puts no empty list in its place.
     */
    @SerializedName("data")
    private List<FarmInfo> data;

    public List<FarmInfo> getData() {
        return data;
    }

    /**
     * One farm: id, name and photo. Serializable so that a screen can hand it to the next one in
     * an Intent.
     */
    public static class FarmInfo implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * Null when the farm has no image, so check it before calling getLink.
         */
        @SerializedName("image")
        private ImageBean image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ImageBean getImage() {
            return image;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        /**
         * Serializable too, because FarmInfo holds it: serializing a FarmInfo with a
         * non-serializable field would throw NotSerializableException.
         */
        public static class ImageBean implements Serializable {

            @SerializedName("link")
            private String link;

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
