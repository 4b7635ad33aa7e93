/*
 * Plays voice clips attached to list rows. A clip is downloaded into a cache folder on its first
 * tap, and later taps replay the cached file. Binding a row makes its MediaViewHolder restore
 * progress and animation state from two url-keyed maps on the adapter. A tap then either plays the
 * cached .amr file or starts a DownloadMediaTask, which hides the progress view and plays the file
 * when it finishes. The static FLAG is set to "1" by clean and back to "0" whenever a row is
 * bound, and while it is "1" a finished download does not play.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import zj.health.patient.AppContext;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.uitls.AdapterUtils;
import zj.health.patient.uitls.DownLoadUitl;
import zj.health.patient.uitls.MediaTypeViewListenter;
import zj.health.patient.uitls.MediaUtil;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ViewUtils;

@TargetApi(16)
public abstract class MediaFactoryAdapter<E extends MediaTypeViewListenter> extends MultiTypeFactoryAdapter<E> {

    /**
     * Shared player; DownloadMediaTask copies this reference when it is created.
     */
    private MediaUtil mediaUtil = MediaUtil.getInstance();
    /**
     * Static, so one value is seen by every adapter and task: "1" stops playback after a download,
     * "0" allows it.
     */
    private static String FLAG = "0";
    /**
     * Progress views keyed by clip url, so a finished download can find whichever view currently
     * shows its progress.
     */
    private HashMap<String, View> loadProgress = new HashMap<String, View>();
    /**
     * Animation views keyed by clip url; the entry for a url is replaced whenever a row showing
     * that url is bound or tapped.
     */
    private HashMap<String, View> animationViews = new HashMap<String, View>();
    /**
     * Gates every AnimationDrawable start and stop call; being a constant true, those calls always
     * run.
     */
    private static final boolean SLEEP = true;

    public MediaFactoryAdapter(Context context, List<E> datas) {
        super(context, datas);
    }

    public MediaUtil getMediaUtil() {
        return mediaUtil;
    }

    /**
     * Stops playback, forgets every tracked view and sets FLAG to "1", so a download still in
     * flight finishes without playing; binding any row afterwards sets FLAG back to "0".
     */
    public void clean() {
        mediaUtil.stopMedia();
        animationViews.clear();
        loadProgress.clear();
        FLAG = "1";
    }

    /**
     * Folder for downloaded clips, used both by the download and by the tap handler's cache check.
     */
    protected abstract File getMediaDir();

    /**
     * Idle background restored by stopAnimation on a view whose plain tag is "1".
     */
    protected abstract int getLeftAnimation();

    /**
     * Idle background restored by stopAnimation on a view of any other type.
     */
    protected abstract int gerRightAnimation();

    /**
     * Downloads one clip url off the main thread and plays it when done; the holder is held weakly
     * so the row can be collected while the download runs.
     */
    public static class DownloadMediaTask extends AsyncTask<String, Void, Message> {

        private WeakReference<MediaViewHolder<?>> target;
        private MediaUtil mediaUtil;

        public DownloadMediaTask(MediaViewHolder<?> target) {
            this.target = new WeakReference<MediaViewHolder<?>>(target);
            // Read now, while holder and adapter are reachable, so onPostExecute reaches the
            // player through this field rather than through the weak references.
            this.mediaUtil = target.getTarget().getMediaUtil();
        }

        @Override
        protected Message doInBackground(String... arg0) {
            String url = arg0[0];
            Message message = null;
            try {
                File f = DownLoadUitl.getFileFormNet(url, target.get().getTarget().getMediaDir());
                if (f == null) {
                    return null;
                }
                message = Message.obtain();
                message.what = 1;
                message.obj = new String[]{f.getAbsolutePath(), url};
            } catch (Exception e) {
                e.printStackTrace();
            }
            return message;
        }

        @Override
        protected void onPostExecute(Message result) {
            super.onPostExecute(result);
            if (result == null) {
                Toaster.show(AppContext.getAppContext(), "下载失败");
                return;
            } else {
                String[] paths = (String[]) result.obj;
                // Either empty entry also counts as a failure; the url in slot 1 is what locates
                // the progress view.
                if (TextUtils.isEmpty(paths[0]) || TextUtils.isEmpty(paths[1])) {
                    Toaster.show(AppContext.getAppContext(), "下载失败");
                } else {
                    dismiss(paths[1]);
                    if (!"1".equals(FLAG)) {
                        mediaUtil.play(paths[0], target.get(), paths[1]);
                    }
                }
            }
        }

        /**
         * Hides the progress view stored for url, falling back to the holder's own progress view
         * when it carries the url tag; clearing the tag keeps later binds from showing it again.
         * Any exception, such as from a collected holder or adapter, is printed and ignored.
         */
        private void dismiss(String url) {
            try {
                MediaViewHolder<?> holder = target.get();
                View v = holder.getTarget().loadProgress.get(url);
                if (v == null && url.equals(holder.progress().getTag(R.string.app_name))) {
                    v = holder.progress();
                }
                if (v != null) {
                    ViewUtils.setGone(v, true);
                    v.setTag(R.string.app_name, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static abstract class MediaViewHolder<E extends MediaTypeViewListenter> implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<E> {

        /**
         * Weak, so a holder cannot keep its adapter alive; getTarget may return null, which the
         * helpers below check.
         */
        private WeakReference<MediaFactoryAdapter<E>> target;

        public MediaViewHolder(MediaFactoryAdapter<E> target) {
            this.target = new WeakReference<MediaFactoryAdapter<E>>(target);

        }

        @Override
        public void init(final E item, final int Position, MultiTypeFactoryAdapter<?> adapter1) {
            if (adapter1 instanceof MediaFactoryAdapter) {
                MediaFactoryAdapter<?> adapter = (MediaFactoryAdapter<?>) adapter1;
                init(item, Position, adapter);
            }

        }

        /**
         * Both view accessors must return non-null or a NullPointerException is thrown; the saved
         * state is restored before the tap handler is set.
         */
        public void init(final E item, final int position, final MediaFactoryAdapter<?> adapter) {

            View animationView = getAnimationView();
            final String url = item.getUr();
            if (animationView == null)
                throw new NullPointerException("getAnimationView was null");
            View root = getRootView();
            if (root == null)
                throw new NullPointerException("getRootView was null");

            // Must run before animationViewStatus, which checks whether the progress view is
            // visible.
            progressStatus(url);

            animationViewStatus(url, getCacheAnimationView(url), animationView);

            final View animationView1 = animationView;
            root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    CrashTrail.getInstance().onClickEventEnter(arg0, MediaFactoryAdapter.class);
                    try {
                        // Cached clips are looked up by the encoded url with an .amr suffix in the
                        // adapter's media folder.
                        File voiceFile = new File(adapter.getMediaDir(), AdapterUtils.encode(url) + ".amr");
                        if (voiceFile.exists()) {
                            voiceFile.setLastModified(System.currentTimeMillis());
                            MediaFactoryAdapter<E> target = getTarget();
                            // Registered and tagged before play, so a rebind during playback can
                            // find this view under the url.
                            putAnimation(url, animationView1);
                            animationView1.setTag(R.string.app_name, url);
                            target.getMediaUtil().play(voiceFile.getAbsolutePath(), MediaViewHolder.this, url);
                        } else {
                            // A visible progress view means this row is already waiting on a
                            // download, so the tap does nothing.
                            if (!progressVisible()) {
                                // Tags and map entries are set before the task starts, because
                                // dismiss and later binds look the views up by url.
                                animationView1.setTag(R.string.app_name, url);
                                progress().setTag(R.string.app_name, url);
                                putProgress(url, progress());
                                putAnimation(url, animationView1);
                                DownloadMediaTask tasks = new DownloadMediaTask(MediaViewHolder.this);
                                tasks.execute(url);
                                ViewUtils.setGone(progress(), false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        private boolean progressVisible() {
            View p = progress();
            return p.getVisibility() == View.VISIBLE;
        }

        /**
         * Resets a view after playback: the background must be an AnimationDrawable, and the plain
         * tag must already hold the view type written by animationViewStatus, or toString throws.
         * Type 1 gives getLeftAnimation and any other type gives gerRightAnimation.
         */
        public void stopAnimation(View view) {
            if (view != null) {
                AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
                if (SLEEP) {
                    animationDrawable.stop();
                }
                // setBackground exists from API 16 on; older releases use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT > 15) {
                    view.setBackground(null);
                }else{
                    view.setBackgroundDrawable(null);
                }

                view.setTag(R.string.app_name, null);
                String tag = view.getTag().toString();
                if ("1".equals(tag) && getTarget() != null) {
                    view.setBackgroundResource(getTarget().getLeftAnimation());
                } else if (getTarget() != null) {
                    view.setBackgroundResource(getTarget().gerRightAnimation());
                }
            }
        }

        /**
         * Null when the url or adapter is missing or nothing is stored for the url.
         */
        public View getCacheAnimationView(String url) {
            if (url == null || getTarget() == null || getTarget().animationViews == null)
                return null;
            return getTarget().animationViews.get(url);
        }

        public void removeCacheAnimation(String url) {
            if (url == null || getTarget() == null || getTarget().animationViews == null)
                return;
            getTarget().animationViews.remove(url);
        }

        /**
         * A stored view still tagged with this url means the clip is pending or playing, so this
         * row's view takes over the entry and animates unless its progress view is showing.
         * Otherwise the view is reset to getAnimationRes and tagged with the view type that
         * stopAnimation reads. The background must be an AnimationDrawable.
         */
        private void animationViewStatus(String url, View cacheAnimationView, View animationView) {
            AnimationDrawable ani = (AnimationDrawable) animationView.getBackground();
            if (cacheAnimationView != null && url.equals(cacheAnimationView.getTag(R.string.app_name))) {
                putAnimation(url, animationView);
                if (!progressVisible()) {
                    if (SLEEP) {
                        ani.start();
                    }
                }
            } else {
                if (SLEEP) {
                    ani.stop();
                }
                if (Build.VERSION.SDK_INT > 15) {
                    animationView.setBackground(null);
                }else{
                    animationView.setBackgroundDrawable(null);
                }
                animationView.setTag(String.valueOf(getViewType()));
                animationView.setBackgroundResource(getAnimationRes());
            }
        }

        /**
         * Returns early, before the null check on progress, when the url or adapter is missing.
         */
        private void progressStatus(String url) {
            // Reset on every bind, so playback after a download is allowed again after clean.
            FLAG = "0";
            if (url == null || getTarget() == null || getTarget().loadProgress == null)
                return;
            View p = getTarget().loadProgress.get(url);
            View p2 = progress();
            if (p2 == null) {
                throw new NullPointerException("progress return can't null");
            } else {
                // While the stored progress view still carries this url's tag, this row's progress
                // view takes its place and is shown. dismiss clears that tag.
                if (p != null && url.equals(p.getTag(R.string.app_name))) {
                    p2.setTag(R.string.app_name, url);
                    putProgress(url, p2);
                    ViewUtils.setGone(p2, false);
                } else {
                    ViewUtils.setGone(p2, true);
                }
            }
        }

        /**
         * Null once the adapter has been collected.
         */
        public MediaFactoryAdapter<E> getTarget() {

            return target.get();
        }

        protected abstract int getViewType();

        protected abstract View progress();

        protected abstract View getRootView();

        protected abstract int getAnimationRes();

        protected abstract View getAnimationView();

        /**
         * Writes are skipped once the adapter is gone.
         */
        private void putProgress(String url, View p) {
            if (getTarget() != null && getTarget().loadProgress != null)
                getTarget().loadProgress.put(url, p);
        }

        private void putAnimation(String url, View a) {
            if (getTarget() != null && getTarget().animationViews != null)
                getTarget().animationViews.put(url, a);
        }
    }

}
