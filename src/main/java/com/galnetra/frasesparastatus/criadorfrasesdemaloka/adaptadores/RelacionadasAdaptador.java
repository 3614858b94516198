/*
 * Shows a list of image items in a RecyclerView, loading each picture with Glide behind a shimmer
 * placeholder and letting the user report an item from a bottom sheet. Binding reads entries from
 * the statusList passed in, and entries whose image fails to load are removed from that same list,
 * so the caller's list is changed by the adapter. The menu button opens Report, which fills a
 * dropdown from a string array; picking an entry calls addReport, which sends it through the
 * Retrofit service and closes both dialogs when the call ends, on success or failure.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetReportarBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemRelacionadaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.NavigableMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelacionadasAdaptador extends RecyclerView.Adapter {

    public static class ImageHolder extends RecyclerView.ViewHolder {
        private final ItemRelacionadaBinding binding;

        ImageHolder(ItemRelacionadaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Shared with the caller; every entry is cast to Imagem, and entries are removed from it when
     * their image fails to load.
     */
    private List statusList;
    private Activity activity;
    apiRest service;
    /**
     * Sorted by key, so floorEntry(n) gives the largest threshold not above n, e.g. 2_500_000
     * finds 1_000_000 and "M"; filled once by the static block.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    public RelacionadasAdaptador(List statusList, Activity activity) {
        this.statusList = statusList;
        this.activity = activity;
        this.service = apiClient.getClient().create(apiRest.class);
    }

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Builds the report sheet around a dropdown whose backing list starts empty; the reasons are
     * added after the adapter is attached, so notifyDataSetChanged is needed for them to appear.
     */
    private void Report(int Id) {

        BottomSheetDialog Reportabo = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        BottomsheetReportarBinding Report = BottomsheetReportarBinding.inflate(activity.getLayoutInflater());
        Reportabo.setContentView(Report.getRoot());

        List<String> Reporti = new ArrayList<>();

        ArrayAdapter<String> menuAdapter = new ArrayAdapter<>(activity, R.layout.menu_item, Reporti);
        Report.editTextFeedBack.setAdapter(menuAdapter);

        // The clicked index reads Reporti directly, which matches the adapter's order because both
        // share the same list.
        Report.editTextFeedBack.setOnItemClickListener((adapterView, view, i, l) -> {
            String selectedReport = Reporti.get(i);
            addReport(Id, selectedReport, Reportabo);
        });

        Reporti.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.todosReports)));
        menuAdapter.notifyDataSetChanged();
        Reportabo.show();
    }

    /**
     * Blocks the screen with a progress dialog until the request ends; both callbacks dismiss it
     * and the report sheet, and a non-2xx reply gets the same failure toast as a network error.
     */
    private void addReport(int id, String Report, Dialog Reportabo) {

        ProgressDialog register_progress = ProgressDialog.show(activity, null, activity.getString(R.string.enviandoTxt));
        service.addReport(id, Report).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // isSuccessful only checks for an HTTP 200–299 code; the ApiResponse body is not
                // read.
                if (response.isSuccessful())
                    Ajuda.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.sentToastTxt));
                else
                    Ajuda.showToast(activity.getApplicationContext(), activity.getString(R.string.server_connect_failed));

                register_progress.dismiss();
                Reportabo.dismiss();

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                register_progress.dismiss();
                Reportabo.dismiss();

                Ajuda.showToast(activity.getApplicationContext(), activity.getString(R.string.server_connect_failed));

            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemRelacionadaBinding binding = ItemRelacionadaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {

        // Reads the holder's current position instead of the passed index, so bindings stay
        // correct after removals; the range check below guards its use on the list.
        int position = holder.getAdapterPosition();
        int holderType = getItemViewType(position);

        // Type 0 binds nothing and type 1 binds an image; any other viewType from the item falls
        // through and leaves the holder unchanged.
        switch (holderType) {
            case 0:
                break;
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;

                if (position >= 0 && position < statusList.size()) {

                    Imagem status = (Imagem) statusList.get(position);

                    ShimmerDrawable shimmerPlaceholder = Ajuda.getShimmerPlaceholder(activity);

                    // override(450, 450) makes Glide decode the image at that target size rather
                    // than full resolution.
                    Glide.with(activity.getApplicationContext())
                            .load(status.getOriginal())
                            .override(450, 450)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Finds the item again by indexOf because earlier removals may
                                    // have shifted it since binding; if it is already gone,
                                    // indexOf returns -1 and nothing is removed.
                                    int failedPosition = statusList.indexOf(status);
                                    if (failedPosition >= 0) {
                                        statusList.remove(failedPosition);
                                        notifyItemRemoved(failedPosition);
                                    }
                                    shimmerPlaceholder.stopShimmer();
                                    // Returning false lets Glide continue its normal handling for
                                    // this failure or result.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    shimmerPlaceholder.stopShimmer();
                                    // Width over height, e.g. a 900×600 image gives 1.5, written
                                    // as "1.50"; Locale.US keeps a dot as the decimal mark, which
                                    // a comma locale would replace.
                                    float proporcao = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageHolder.binding.imagem.getLayoutParams();
                                    layoutParams.dimensionRatio = String.format(Locale.US, "%.2f", proporcao);
                                    imageHolder.binding.imagem.setLayoutParams(layoutParams);
                                    return false;
                                }
                            })
                            .placeholder(shimmerPlaceholder)
                            .into(imageHolder.binding.imagem);


                    // Looks the item up at click time from the holder's current position, so the
                    // reported id still matches after items above were removed.
                    imageHolder.binding.btnMenu.setOnClickListener((view) -> Report(((Imagem) statusList.get(imageHolder.getAdapterPosition())).getId()));

                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        return statusList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A kind of "image" forces type 1 whatever the stored viewType; otherwise the item's own
        // viewType decides.
        if (((Imagem) statusList.get(position)).getKind() != null && ((Imagem) statusList.get(position)).getKind().equals("image"))
            return 1;
        else
            return ((Imagem) statusList.get(position)).getViewType();
    }

}
