/*
 * Inflates the post label details layout and binds its views into a
 * FragmentPostLabelDetailsBinding, acting as a one-argument function over a LayoutInflater. invoke
 * looks up twenty-two required child views in a fixed order, each lookup nested inside the success
 * of the one before. It builds the binding only when every lookup succeeds. The first missing view
 * stops the search, and its resource name goes into the failure message.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function reference object, so it can be passed wherever a function from LayoutInflater
 * to the binding is expected.
 */
public final class PostLabelDetailsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   /**
    * The metadata tells Kotlin reflection and equality that this reference stands for the
    * one-argument static inflate on FragmentPostLabelDetailsBinding. invoke does the inflation and
    * lookups itself rather than calling that method.
    */
   public static final PostLabelDetailsBindingInflater INSTANCE = new PostLabelDetailsBindingInflater(1, FragmentPostLabelDetailsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/postlabeldetails/databinding/FragmentPostLabelDetailsBinding;", 0);

   public PostLabelDetailsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0) {
      // The argument must be a LayoutInflater, or the cast fails.
      LayoutInflater inflater = (LayoutInflater)p0;
      // With no parent and attachToRoot false, the inflated tree comes back detached from any
      // container.
      View view = inflater.inflate(R.layout.fragment_post_label_details, null, false);
      // Tracks the id of the view being looked up, for the error message
      int id = R.id.addItemSelectedButton;
      // findChildViewById searches the children of the root, not the root itself, and returns null
      // when the id is absent. A view with the right id but another class fails this cast with
      // ClassCastException instead of reaching the missing-view message.
      AppCompatButton addItemSelectedButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.addItemSelectedButton);
      if (addItemSelectedButton != null) {
         // id is reassigned just before each lookup, so after a failed search it still names that
         // view. For example, if labelName is absent, id ends as R.id.labelName and the later ids
         // are never assigned.
         id = R.id.addPost;
         AppCompatImageView addPost = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.addPost);
         if (addPost != null) {
            id = R.id.addPostsToLabelTitle;
            AppCompatTextView addPostsToLabelTitle = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.addPostsToLabelTitle);
            if (addPostsToLabelTitle != null) {
               id = R.id.backButton;
               AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.backButton);
               if (backButton != null) {
                  id = R.id.cancelSelectionButton;
                  AppCompatButton cancelSelectionButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.cancelSelectionButton);
                  if (cancelSelectionButton != null) {
                     id = R.id.headerLayout;
                     // headerLayout, postsSelectedView, searchPostLayout and titleLayout are all
                     // ConstraintLayout, so only their ids tell them apart.
                     ConstraintLayout headerLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.headerLayout);
                     if (headerLayout != null) {
                        id = R.id.labelMoreOptions;
                        AppCompatImageView labelMoreOptions = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.labelMoreOptions);
                        if (labelMoreOptions != null) {
                           id = R.id.labelName;
                           AppCompatTextView labelName = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.labelName);
                           if (labelName != null) {
                              id = R.id.noResultsIcon;
                              // noResultsIcon and noResultsTextView must exist but are not kept,
                              // and the binding call below has no argument for them.
                              if ((AppCompatImageView)ViewBindings.findChildViewById(view, R.id.noResultsIcon) != null) {
                                 id = R.id.noResultsTextView;
                                 if ((AppCompatTextView)ViewBindings.findChildViewById(view, R.id.noResultsTextView) != null) {
                                    id = R.id.noSearchResultsLayout;
                                    LinearLayoutCompat noSearchResultsLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.noSearchResultsLayout);
                                    if (noSearchResultsLayout != null) {
                                       id = R.id.numberOfPosts;
                                       AppCompatTextView numberOfPosts = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.numberOfPosts);
                                       if (numberOfPosts != null) {
                                          id = R.id.postLabelsProgressView;
                                          // The field is typed as a plain FrameLayout, so any
                                          // FrameLayout subclass in the layout passes the cast.
                                          FrameLayout postLabelsProgressView = (FrameLayout)ViewBindings.findChildViewById(view, R.id.postLabelsProgressView);
                                          if (postLabelsProgressView != null) {
                                             id = R.id.postsSelectedTextView;
                                             AppCompatTextView postsSelectedTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.postsSelectedTextView);
                                             if (postsSelectedTextView != null) {
                                                id = R.id.postsSelectedView;
                                                ConstraintLayout postsSelectedView = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.postsSelectedView);
                                                if (postsSelectedView != null) {
                                                   id = R.id.searchPostLayout;
                                                   ConstraintLayout searchPostLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.searchPostLayout);
                                                   if (searchPostLayout != null) {
                                                      id = R.id.searchPosts;
                                                      AppCompatImageView searchPosts = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.searchPosts);
                                                      if (searchPosts != null) {
                                                         id = R.id.searchView;
                                                         // The layout must use the app's LFSearchView class
                                                         // for this id, or the cast fails.
                                                         LFSearchView searchView = (LFSearchView)ViewBindings.findChildViewById(view, R.id.searchView);
                                                         if (searchView != null) {
                                                            id = R.id.swipeToRefreshPosts;
                                                            SwipeRefreshLayout swipeToRefreshPosts = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, R.id.swipeToRefreshPosts);
                                                            if (swipeToRefreshPosts != null) {
                                                               id = R.id.timelineList;
                                                               RecyclerView timelineList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.timelineList);
                                                               if (timelineList != null) {
                                                                  id = R.id.titleLayout;
                                                                  ConstraintLayout titleLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.titleLayout);
                                                                  if (titleLayout != null) {
                                                                     id = R.id.toolbarLayout;
                                                                     // toolbarLayout is likewise checked for presence
                                                                     // only.
                                                                     if ((Toolbar)ViewBindings.findChildViewById(view, R.id.toolbarLayout) != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be one. Arguments follow
                                                                        // the constructor's parameter order, and swapping
                                                                        // two of the same type, such as two
                                                                        // AppCompatImageView values, would compile but bind
                                                                        // the wrong views.
                                                                        return new FragmentPostLabelDetailsBinding((ConstraintLayout)view, addItemSelectedButton, addPost, addPostsToLabelTitle, backButton, cancelSelectionButton, headerLayout, labelMoreOptions, labelName, noSearchResultsLayout, numberOfPosts, postLabelsProgressView, postsSelectedTextView, postsSelectedView, searchPostLayout, searchPosts, searchView, swipeToRefreshPosts, timelineList, titleLayout);
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. getResourceName turns the remembered id into a
      // full name of the form package:id/backButton for the message handed to Failures.throwNpe.
      Failures.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}
