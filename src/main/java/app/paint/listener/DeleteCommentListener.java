/*
 * Sends the delete request for one comment once the user confirms in a dialog. It closes the
 * owner's menu and shows progress, then builds the delete URL from AnnotationManager's current
 * annotation and the given comment id. Finally it starts an ApiRequestTask whose ApiCallback gets
 * the manager, context, artwork id and owner id.
 */
package app.paint.listener;

import android.content.Context;
import android.content.DialogInterface;

import app.api.state.AnnotationManager;
import app.api.state.AppSession;
import app.api.state.ApiCallback;
import app.api.state.ArtworkInfo;
import app.net.task.ApiRequestTask;
import app.common.text.util.StringUtils2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.drive.api.json.annotations.comments.delete.request.AnnotationsCommentsDeleteRequest;
import com.brivoro.drive.api.json.annotations.comments.delete.request.AnnotationsCommentsDeleteRequestBody;
import com.brivoro.drive.api.json.annotations.comments.delete.response.AnnotationsCommentsDeleteResponse;
import com.brivoro.drive.api.json.resources.Annotation;

/**
 * コメント削除の確認ダイアログで削除が選ばれたときの処理
 */
public class DeleteCommentListener implements DialogInterface.OnClickListener {
	/**
	 * Menu listener whose owner supplies the context, the menu and the progress display.
	 */
	public final CommentMenuListener host;
	public final Long commentId;

	public DeleteCommentListener(CommentMenuListener remarkReadDetailFragment, Long commentId) {
		host = remarkReadDetailFragment;
		this.commentId = commentId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		host.owner.closeMenu();
		AnnotationManager management = AnnotationManager.instance;
		int index = management.currentIndex;
		// The comment is taken to belong to the annotation at AnnotationManager's current index,
		// which must be in range or get throws.
		Annotation annotation = management.annotations.get(index);

		ArtworkInfo artworkInfo = AppSession.instance.artwork;

		host.owner.showProgress();

		// 削除リクエスト送信
		AnnotationManager manager = AnnotationManager.instance;
		Context context = host.owner.getContext();
		Long artworkId = annotation.getArtworkId();
		Long annotationId = annotation.getId();
		// AppSession.instance.artwork must be set, or reading ownerId throws.
		Long ownerId = artworkInfo.ownerId;
		// The task is kept on the manager as deleteTask, replacing any earlier one.
		manager.deleteTask = new ApiRequestTask<>(AnnotationsCommentsDeleteResponse.class,
				new ApiCallback(manager, context, artworkId, ownerId));
		StringBuilder builder = new StringBuilder();
		StringUtils2.buildApiUrl(context, builder, "/drive-api/v1/annotations/", artworkId, "/", annotationId);
		// After buildApiUrl writes the annotation part from the artwork and annotation ids,
		// appending gives a path ending in /comments/{commentId}/_delete/.
		String url = builder.append("/comments/").append(commentId).append("/_delete/").toString();
		String body = null;
		try {
			AnnotationsCommentsDeleteRequest requestObject = new AnnotationsCommentsDeleteRequest();
			requestObject.setBody(new AnnotationsCommentsDeleteRequestBody());
			// The body is a request object wrapping an empty body object, serialized to JSON by
			// Jackson.
			body = new ObjectMapper().writeValueAsString(requestObject);
		} catch (JsonProcessingException e) {
			// 変換できなかった場合は本文なしで送信する
		}
		// Runs the request with the context, URL and body; progress was already shown before this
		// point.
		manager.deleteTask.execute(context, url, body);
	}
}
