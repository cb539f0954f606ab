/*
 * Holds one rated item: an id, a name, an integer comment type, a list of comment strings and a
 * score kept as text, with getters, setters and a copy method. The GenericType annotation on the
 * list names ArrayList as the class to instantiate for it. copyCardContent overwrites every field
 * of this object from another instance.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardContent implements Serializable
{
    private String item_id;
    private String item_name;
    private int comment_type;
    @GenericType(instantiate = ArrayList.class)
    private List<String> comment_item;
    private String score;

    public String getItem_id()
    {
        return item_id;
    }

    public void setItem_id(String item_id)
    {
        this.item_id = item_id;
    }

    public String getItem_name()
    {
        return item_name;
    }

    public void setItem_name(String item_name)
    {
        this.item_name = item_name;
    }

    public int getComment_type()
    {
        return comment_type;
    }

    public void setComment_type(int comment_type)
    {
        this.comment_type = comment_type;
    }

    public List<String> getComment_item()
    {
        return comment_item;
    }

    public void setComment_item(List<String> comment_item)
    {
        this.comment_item = comment_item;
    }

    public String getScore()
    {
        return score;
    }

    public void setScore(String score)
    {
        this.score = score;
    }

    public void copyCardContent(CardContent cardContent)
    {
        this.item_id = cardContent.getItem_id();
        this.item_name = cardContent.getItem_name();
        this.comment_type = cardContent.getComment_type();
        this.score = cardContent.getScore();

        // The list is replaced with a fresh ArrayList before the null check, so a source with a
        // null list leaves this object with an empty list, not null. The list is new, but the
        // strings in it are the source's own.
        this.comment_item = new ArrayList<>();
        if(cardContent.getComment_item() == null) return;
        for(String str :  cardContent.getComment_item())
            this.comment_item.add(str);
    }
}
