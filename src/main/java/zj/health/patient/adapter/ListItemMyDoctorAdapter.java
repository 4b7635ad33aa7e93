/*
 * Lists doctors in a group layout, showing each doctor's name, a round icon and a mark for unread
 * messages. The holder implements ViewHolderFactory directly, so its init receives the item, its
 * position and the adapter.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import zj.health.patient.uitls.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.model.ListItemMyDoctor;
import zj.health.patient.uitls.BitmapUtils;

/**
 * 我的医生列表适配器
 */

public class ListItemMyDoctorAdapter extends FactoryAdapter<ListItemMyDoctor> {
    /**
     * The field is static, so it holds one context shared by every instance, and each new adapter
     * overwrites it.
     */
    static Context context;

    public ListItemMyDoctorAdapter(Context context, List<ListItemMyDoctor> items) {
        super(context, items);
        // The application context is stored instead of the one passed in, so this static field
        // does not keep an Activity alive.
        ListItemMyDoctorAdapter.context = context.getApplicationContext();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_ite_group_doctor;
    }

    @Override
    protected ViewHolderFactory<ListItemMyDoctor> createFactory(View root) {
        return new ViewHolder(root);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemMyDoctor> {
        @InjectView(R.id.doctor_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.doctor_name)
        TextView name;
        @InjectView(R.id.new_mess)
        ImageView new_mess;

        public ViewHolder(View root) {
            Views.inject(this, root);
        }

        @Override
        public void init(ListItemMyDoctor item, int position, FactoryAdapter<ListItemMyDoctor> factory) {

            // The icon is scaled to 80 by 80 and cropped to a circle. The "_circle" key lets the
            // image cache tell circled bitmaps apart from plain ones.
            ico.loadImage("",
                    new PicassoBitmapOptions(ico).setTargetHeight(80).setTargetWidth(80).setTransformation(new PicassoBitmapOptions.Transformation() {

                        @Override
                        public Bitmap transform(Bitmap source) {

                            return BitmapUtils.getCircleBitmap(source);
                        }


                        @Override
                        public String key() {

                            return "_circle";
                        }
                    }), null);
            name.setText(item.doctor_name);
            // A count above zero shows new_mess, while zero or a negative count hides it. Both
            // branches set visibility, so a reused row never keeps the previous item's mark.
            if(item.message_count>0){
                ViewUtils.setGone(new_mess,false);
            }else{
                ViewUtils.setGone(new_mess,true);
            }
        }
    }
}
