/*
 * Hands a picked list of friends to a TagListScreenKt handler along with the stored TagViewModel
 * and TagFriendList. Variant 0 calls onTagFriendsPicked and any other value calls
 * onTagFriendsEdited. Both receive the same three values, and the argument must be a List or the
 * cast fails.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.model.TagFriendList;
import com.beldalia.tooclechat.viewmodel.TagViewModel;

import java.util.List;

import x6.c_2;

public final class TagListLambda implements c_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final TagViewModel viewModel;

  public final TagFriendList friendList;

  public TagListLambda(TagViewModel tagViewModel, TagFriendList tagFriendList, int i) {
    this.variant = i;
    this.viewModel = tagViewModel;
    this.friendList = tagFriendList;
  }

  @Override()
  public final Object invoke(Object obj) {
    int i = this.variant;
    TagFriendList tagFriendList = this.friendList;
    switch (i) {
      case 0:
        return TagListScreenKt.onTagFriendsPicked(this.viewModel, tagFriendList, (List) obj);
      default:
        return TagListScreenKt.onTagFriendsEdited(this.viewModel, tagFriendList, (List) obj);
    }
  }
}
