// Stand-in for LikeButton's OnLikeListener (com.like, not the real library): told when the user
// turns the button on or off.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
