package lt.bratero.fieldsareameasure.api.api.models.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a GET /rest/{collection}?page=N reply: the items of that page, the page's number
 * and how many pages there are.
 */
public class ModelPageResponse<T> {

    @SerializedName("items")
    private List<T> items;

    @SerializedName("page")
    private Integer page;

    @SerializedName("pageCount")
    private Integer pageCount;

    public List<T> getItems() {
        return items;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageCount() {
        return pageCount;
    }
}
