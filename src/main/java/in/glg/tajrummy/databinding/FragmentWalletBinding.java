/*
 * Holds typed references to the views of the R.layout.fragment_wallet layout, whose root is a
 * LinearLayout, so callers can reach them without their own findViewById calls. Callers get an
 * instance through inflate, which inflates the layout and can attach it to a parent, or through
 * bind, which wraps a tree that is already inflated. bind looks up each required child by id in a
 * fixed order and wraps three included layouts in their own binding classes. Only after that does
 * it call the private constructor, which stores every reference in a final field. If any child is
 * absent, bind throws instead of returning a partial binding, so no field of a returned object
 * refers to a view that was not found.
 */
package in.glg.tajrummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import in.glg.tajrummy.R;

/**
 * Meets the ViewBinding contract by returning its LinearLayout root from getRoot. Instances cannot
 * change, since every field is final and is assigned exactly once in the private constructor.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, and it is the same
   * object that was passed to bind, narrowed there to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWalletOverviewAddCash;

  /**
   * Holds a SideBarRatingBarViewBinding rather than a View. bind finds the view with id clubStar
   * and passes it to SideBarRatingBarViewBinding.bind, so the included layout's children are
   * reached through this object.
   */
  @NonNull
  public final SideBarRatingBarViewBinding clubStar;

  /**
   * Bound from R.id.club_status_next. The field name is the camel-case form of that id, so
   * searching the layout XML for the field name will not find it.
   */
  @NonNull
  public final ImageView clubStatusNext;

  @NonNull
  public final TextView dividerClubStatus;

  @NonNull
  public final LinearLayout gameLogLayout;

  /**
   * Looked up as R.id.gameLogLayout_new, which is separate from gameLogLayout. Both must be
   * present in the layout or bind throws.
   */
  @NonNull
  public final LinearLayout gameLogLayoutNew;

  /**
   * This class only stores the RecyclerView reference and sets nothing on it, so any adapter has
   * to be attached by the code that uses the binding. The same holds for gameLogRvNew and the
   * wallet transaction lists.
   */
  @NonNull
  public final RecyclerView gameLogRv;

  @NonNull
  public final RecyclerView gameLogRvNew;

  /**
   * A nested HeaderTabViewBinding built from the view with id header_tabs, in the same way
   * clubStar is built.
   */
  @NonNull
  public final HeaderTabViewBinding headerTabs;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView122;

  /**
   * The _icon ids map to Icon fields: imageView12_icon becomes imageView12Icon, a separate view
   * from imageView12 above.
   */
  @NonNull
  public final ImageView imageView12Icon;

  @NonNull
  public final ImageView imageView14Icon;

  @NonNull
  public final ImageView imageView15Icon;

  @NonNull
  public final ImageView imageView18Icon;

  @NonNull
  public final ImageView imageView19Icon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * Bound from the snake_case id img_date_sort, as linDateSort and txtSortDate are bound from
   * lin_date_sort and txt_sort_date.
   */
  @NonNull
  public final ImageView imgDateSort;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView ivTdsSection;

  @NonNull
  public final TextView lbWageringRequired;

  @NonNull
  public final ImageView lbWageringRequiredIcon;

  @NonNull
  public final TextView lblTdsKnowMore;

  @NonNull
  public final TextView lblWalletOverviewBonusBalance;

  @NonNull
  public final TextView lblWalletOverviewBonusEarnMore;

  @NonNull
  public final TextView lblWalletOverviewCashBackBalance;

  @NonNull
  public final TextView lblWalletOverviewClubName;

  @NonNull
  public final TextView lblWalletOverviewDepositBalance;

  @NonNull
  public final TextView lblWalletOverviewKYCRequired;

  @NonNull
  public final TextView lblWalletOverviewKYCRequiredArrrow;

  @NonNull
  public final TextView lblWalletOverviewKYCVer;

  @NonNull
  public final TextView lblWalletOverviewLoyaltyPoints;

  @NonNull
  public final TextView lblWalletOverviewMegaCredit;

  @NonNull
  public final TextView lblWalletOverviewMegaCreditBalance;

  @NonNull
  public final TextView lblWalletOverviewPendingBalance;

  @NonNull
  public final TextView lblWalletOverviewPendingEarnMore;

  /**
   * Looked up as R.id.lblWalletOverviewRreleased_bonusBalance. The id has an underscore segment
   * inside its camel case, and the field name drops that underscore.
   */
  @NonNull
  public final TextView lblWalletOverviewRreleasedBonusBalance;

  @NonNull
  public final TextView lblWalletOverviewTotalCash;

  @NonNull
  public final TextView lblWalletOverviewWageringBalance;

  @NonNull
  public final TextView lblWalletOverviewWageringEarnMore;

  @NonNull
  public final TextView lblWalletOverviewWithDrawBalance;

  @NonNull
  public final TextView lblWalletOverviewWithdraw;

  /**
   * Its type is LinearLayout, not ViewPager. bind types the lookup the same way, so the view under
   * this id must be a LinearLayout or the assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lblWithdrawInProgressViewPager;

  @NonNull
  public final LinearLayout linDateSort;

  @NonNull
  public final LinearLayout llBonusBalance;

  @NonNull
  public final LinearLayout llClubStatus;

  @NonNull
  public final LinearLayout llNextPrevious;

  @NonNull
  public final LinearLayout llPendingBonus;

  /**
   * Typed AppCompatTextView rather than TextView, so AppCompat methods can be called directly. The
   * view under R.id.noDataAvailableTv must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView noDataAvailableTv;

  @NonNull
  public final AppCompatTextView noDataAvailableTvTransaction;

  @NonNull
  public final ImageView releasedBonusImageView2;

  @NonNull
  public final ImageView releasedBonusTextView18Icon;

  /**
   * Bound from R.id.rreleased_bonus_textView18. The fields releasedBonusImageView2 and
   * releasedBonusTextView18Icon use ids spelled with a single r, so each field must be matched to
   * its own id.
   */
  @NonNull
  public final TextView rreleasedBonusTextView18;

  /**
   * A container bound from R.id.shimmerView and typed as a plain LinearLayout, so only
   * LinearLayout methods are available on it without a cast.
   */
  @NonNull
  public final LinearLayout shimmerView;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView1182;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  /**
   * A ToolbarBinding wrapping the view with id topBar, so the toolbar's own children are reached
   * as fields of topBar rather than of this class.
   */
  @NonNull
  public final ToolbarBinding topBar;

  /**
   * The only field typed as plain View. The view under R.id.tvDivider may therefore be of any
   * class, and its lookup in bind can never fail on a cast.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvTDSAmount;

  @NonNull
  public final TextView tvWdCount;

  @NonNull
  public final TextView tvlbltds;

  @NonNull
  public final ImageView tvlbltdsIcon;

  @NonNull
  public final TextView txtSortDate;

  @NonNull
  public final ImageView wageringIcon;

  /**
   * The close-icon fields are typed AppCompatImageView, while the other images here are ImageView.
   * bind casts each lookup to the declared type, so swapping one kind for the other in the XML
   * breaks bind.
   */
  @NonNull
  public final AppCompatImageView walletBonusTabCloseIv;

  @NonNull
  public final AppCompatImageView walletMegaCreditTabCloseIv;

  /**
   * Bound from R.id.wallet_order_sub_tab. The walletOrderTab containers below also come from
   * snake_case ids, while the close icons keep camel-case ids such as walletOrderTabCloseIv.
   */
  @NonNull
  public final LinearLayout walletOrderSubTab;

  @NonNull
  public final LinearLayout walletOrderTab;

  @NonNull
  public final LinearLayout walletOrderTabBonus;

  @NonNull
  public final AppCompatImageView walletOrderTabCloseIv;

  @NonNull
  public final LinearLayout walletOrderTabMegacredit;

  @NonNull
  public final LinearLayout walletOrderTabOrder;

  /**
   * The id is wallet_order_tab_TDS with its capitals kept, so the field ends in TDS rather than
   * Tds. The same holds for walletTransactionListTDS and walletTransactionListMegaCredit.
   */
  @NonNull
  public final LinearLayout walletOrderTabTDS;

  @NonNull
  public final LinearLayout walletOrderTabWinning;

  @NonNull
  public final LinearLayout walletOrderTabWithdraw;

  @NonNull
  public final LinearLayout walletSummary;

  @NonNull
  public final AppCompatImageView walletTDSTabCloseIv;

  @NonNull
  public final RecyclerView walletTransactionList;

  @NonNull
  public final RecyclerView walletTransactionListBonus;

  @NonNull
  public final RecyclerView walletTransactionListMegaCredit;

  @NonNull
  public final RecyclerView walletTransactionListTDS;

  @NonNull
  public final RecyclerView walletTransactionListWithdraw;

  @NonNull
  public final AppCompatImageView walletWinningTabCloseIv;

  @NonNull
  public final AppCompatImageView walletWithdrawTabCloseIv;

  /**
   * Bound from R.id.withdarw_viewpager and typed as the androidx.viewpager ViewPager, so the view
   * in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final ViewPager withdarwViewpager;

  /**
   * Private, so the only way to build an instance is through bind, which has already found every
   * argument. Parameters follow the order of the field declarations, and the call at the end of
   * bind must pass them in exactly that order. Many of them share a type, so swapped arguments
   * would still compile and would silently point fields at the wrong views.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWalletOverviewAddCash, @NonNull SideBarRatingBarViewBinding clubStar,
      @NonNull ImageView clubStatusNext, @NonNull TextView dividerClubStatus,
      @NonNull LinearLayout gameLogLayout, @NonNull LinearLayout gameLogLayoutNew,
      @NonNull RecyclerView gameLogRv, @NonNull RecyclerView gameLogRvNew,
      @NonNull HeaderTabViewBinding headerTabs, @NonNull ImageView imageView12,
      @NonNull ImageView imageView122, @NonNull ImageView imageView12Icon,
      @NonNull ImageView imageView14Icon, @NonNull ImageView imageView15Icon,
      @NonNull ImageView imageView18Icon, @NonNull ImageView imageView19Icon,
      @NonNull ImageView imageView2, @NonNull ImageView imageView22, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imgDateSort, @NonNull ImageView imgNext, @NonNull ImageView imgPrevious,
      @NonNull ImageView ivTdsSection, @NonNull TextView lbWageringRequired,
      @NonNull ImageView lbWageringRequiredIcon, @NonNull TextView lblTdsKnowMore,
      @NonNull TextView lblWalletOverviewBonusBalance,
      @NonNull TextView lblWalletOverviewBonusEarnMore,
      @NonNull TextView lblWalletOverviewCashBackBalance,
      @NonNull TextView lblWalletOverviewClubName,
      @NonNull TextView lblWalletOverviewDepositBalance,
      @NonNull TextView lblWalletOverviewKYCRequired,
      @NonNull TextView lblWalletOverviewKYCRequiredArrrow,
      @NonNull TextView lblWalletOverviewKYCVer, @NonNull TextView lblWalletOverviewLoyaltyPoints,
      @NonNull TextView lblWalletOverviewMegaCredit,
      @NonNull TextView lblWalletOverviewMegaCreditBalance,
      @NonNull TextView lblWalletOverviewPendingBalance,
      @NonNull TextView lblWalletOverviewPendingEarnMore,
      @NonNull TextView lblWalletOverviewRreleasedBonusBalance,
      @NonNull TextView lblWalletOverviewTotalCash,
      @NonNull TextView lblWalletOverviewWageringBalance,
      @NonNull TextView lblWalletOverviewWageringEarnMore,
      @NonNull TextView lblWalletOverviewWithDrawBalance,
      @NonNull TextView lblWalletOverviewWithdraw,
      @NonNull LinearLayout lblWithdrawInProgressViewPager, @NonNull LinearLayout linDateSort,
      @NonNull LinearLayout llBonusBalance, @NonNull LinearLayout llClubStatus,
      @NonNull LinearLayout llNextPrevious, @NonNull LinearLayout llPendingBonus,
      @NonNull AppCompatTextView noDataAvailableTv,
      @NonNull AppCompatTextView noDataAvailableTvTransaction,
      @NonNull ImageView releasedBonusImageView2,
      @NonNull ImageView releasedBonusTextView18Icon,
      @NonNull TextView rreleasedBonusTextView18, @NonNull LinearLayout shimmerView,
      @NonNull TextView textView118, @NonNull TextView textView1182, @NonNull TextView textView12,
      @NonNull TextView textView128, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView2,
      @NonNull TextView textView6, @NonNull ToolbarBinding topBar, @NonNull View tvDivider,
      @NonNull TextView tvTDSAmount, @NonNull TextView tvWdCount, @NonNull TextView tvlbltds,
      @NonNull ImageView tvlbltdsIcon, @NonNull TextView txtSortDate,
      @NonNull ImageView wageringIcon, @NonNull AppCompatImageView walletBonusTabCloseIv,
      @NonNull AppCompatImageView walletMegaCreditTabCloseIv,
      @NonNull LinearLayout walletOrderSubTab, @NonNull LinearLayout walletOrderTab,
      @NonNull LinearLayout walletOrderTabBonus,
      @NonNull AppCompatImageView walletOrderTabCloseIv,
      @NonNull LinearLayout walletOrderTabMegacredit,
      @NonNull LinearLayout walletOrderTabOrder, @NonNull LinearLayout walletOrderTabTDS,
      @NonNull LinearLayout walletOrderTabWinning, @NonNull LinearLayout walletOrderTabWithdraw,
      @NonNull LinearLayout walletSummary, @NonNull AppCompatImageView walletTDSTabCloseIv,
      @NonNull RecyclerView walletTransactionList,
      @NonNull RecyclerView walletTransactionListBonus,
      @NonNull RecyclerView walletTransactionListMegaCredit,
      @NonNull RecyclerView walletTransactionListTDS,
      @NonNull RecyclerView walletTransactionListWithdraw,
      @NonNull AppCompatImageView walletWinningTabCloseIv,
      @NonNull AppCompatImageView walletWithdrawTabCloseIv, @NonNull ViewPager withdarwViewpager) {
    // Each assignment copies one parameter into its final field. Nothing is checked here, because
    // bind has already null-checked every view before calling.
    this.rootView = rootView;
    this.btnWalletOverviewAddCash = btnWalletOverviewAddCash;
    this.clubStar = clubStar;
    this.clubStatusNext = clubStatusNext;
    this.dividerClubStatus = dividerClubStatus;
    this.gameLogLayout = gameLogLayout;
    this.gameLogLayoutNew = gameLogLayoutNew;
    this.gameLogRv = gameLogRv;
    this.gameLogRvNew = gameLogRvNew;
    // headerTabs, like clubStar above and topBar below, receives the nested binding object, not
    // the raw view found under its id.
    this.headerTabs = headerTabs;
    this.imageView12 = imageView12;
    this.imageView122 = imageView122;
    this.imageView12Icon = imageView12Icon;
    this.imageView14Icon = imageView14Icon;
    this.imageView15Icon = imageView15Icon;
    this.imageView18Icon = imageView18Icon;
    this.imageView19Icon = imageView19Icon;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imgDateSort = imgDateSort;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.ivTdsSection = ivTdsSection;
    this.lbWageringRequired = lbWageringRequired;
    this.lbWageringRequiredIcon = lbWageringRequiredIcon;
    this.lblTdsKnowMore = lblTdsKnowMore;
    this.lblWalletOverviewBonusBalance = lblWalletOverviewBonusBalance;
    this.lblWalletOverviewBonusEarnMore = lblWalletOverviewBonusEarnMore;
    this.lblWalletOverviewCashBackBalance = lblWalletOverviewCashBackBalance;
    this.lblWalletOverviewClubName = lblWalletOverviewClubName;
    this.lblWalletOverviewDepositBalance = lblWalletOverviewDepositBalance;
    this.lblWalletOverviewKYCRequired = lblWalletOverviewKYCRequired;
    this.lblWalletOverviewKYCRequiredArrrow = lblWalletOverviewKYCRequiredArrrow;
    this.lblWalletOverviewKYCVer = lblWalletOverviewKYCVer;
    this.lblWalletOverviewLoyaltyPoints = lblWalletOverviewLoyaltyPoints;
    this.lblWalletOverviewMegaCredit = lblWalletOverviewMegaCredit;
    this.lblWalletOverviewMegaCreditBalance = lblWalletOverviewMegaCreditBalance;
    this.lblWalletOverviewPendingBalance = lblWalletOverviewPendingBalance;
    this.lblWalletOverviewPendingEarnMore = lblWalletOverviewPendingEarnMore;
    this.lblWalletOverviewRreleasedBonusBalance = lblWalletOverviewRreleasedBonusBalance;
    this.lblWalletOverviewTotalCash = lblWalletOverviewTotalCash;
    this.lblWalletOverviewWageringBalance = lblWalletOverviewWageringBalance;
    this.lblWalletOverviewWageringEarnMore = lblWalletOverviewWageringEarnMore;
    this.lblWalletOverviewWithDrawBalance = lblWalletOverviewWithDrawBalance;
    this.lblWalletOverviewWithdraw = lblWalletOverviewWithdraw;
    this.lblWithdrawInProgressViewPager = lblWithdrawInProgressViewPager;
    this.linDateSort = linDateSort;
    this.llBonusBalance = llBonusBalance;
    this.llClubStatus = llClubStatus;
    this.llNextPrevious = llNextPrevious;
    this.llPendingBonus = llPendingBonus;
    this.noDataAvailableTv = noDataAvailableTv;
    this.noDataAvailableTvTransaction = noDataAvailableTvTransaction;
    this.releasedBonusImageView2 = releasedBonusImageView2;
    this.releasedBonusTextView18Icon = releasedBonusTextView18Icon;
    this.rreleasedBonusTextView18 = rreleasedBonusTextView18;
    this.shimmerView = shimmerView;
    this.textView118 = textView118;
    this.textView1182 = textView1182;
    this.textView12 = textView12;
    this.textView128 = textView128;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.topBar = topBar;
    this.tvDivider = tvDivider;
    this.tvTDSAmount = tvTDSAmount;
    this.tvWdCount = tvWdCount;
    this.tvlbltds = tvlbltds;
    this.tvlbltdsIcon = tvlbltdsIcon;
    this.txtSortDate = txtSortDate;
    this.wageringIcon = wageringIcon;
    this.walletBonusTabCloseIv = walletBonusTabCloseIv;
    this.walletMegaCreditTabCloseIv = walletMegaCreditTabCloseIv;
    this.walletOrderSubTab = walletOrderSubTab;
    this.walletOrderTab = walletOrderTab;
    this.walletOrderTabBonus = walletOrderTabBonus;
    this.walletOrderTabCloseIv = walletOrderTabCloseIv;
    this.walletOrderTabMegacredit = walletOrderTabMegacredit;
    this.walletOrderTabOrder = walletOrderTabOrder;
    this.walletOrderTabTDS = walletOrderTabTDS;
    this.walletOrderTabWinning = walletOrderTabWinning;
    this.walletOrderTabWithdraw = walletOrderTabWithdraw;
    this.walletSummary = walletSummary;
    this.walletTDSTabCloseIv = walletTDSTabCloseIv;
    this.walletTransactionList = walletTransactionList;
    this.walletTransactionListBonus = walletTransactionListBonus;
    this.walletTransactionListMegaCredit = walletTransactionListMegaCredit;
    this.walletTransactionListTDS = walletTransactionListTDS;
    this.walletTransactionListWithdraw = walletTransactionListWithdraw;
    this.walletWinningTabCloseIv = walletWinningTabCloseIv;
    this.walletWithdrawTabCloseIv = walletWithdrawTabCloseIv;
    this.withdarwViewpager = withdarwViewpager;
  }

  /**
   * Returns the LinearLayout root, which is the tree holding the view of every other field. It is
   * the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater only creates LayoutParams from
   * the root's layout attributes when it is given a parent, so those attributes take no effect
   * until the caller adds the root to a container.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so on this path the three-argument
    // overload never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_wallet and then binds the result. attachToParent true requires a
   * non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies that root's LayoutParams. Passing true here would
    // make inflate return parent, and bind would then search and cast the parent instead of this
    // layout.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // Attaching is done by hand after inflation. It adds the root as the last child of parent,
    // using the LayoutParams produced by the call above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true and a required view is absent,
    // the exception is thrown while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Wraps a view that is already inflated. The root must be a LinearLayout and must contain every
   * required id below it; the lookups search rootView's children, not rootView itself. An absent
   * id ends in NullPointerException, and a root of another class ends in ClassCastException once
   * every lookup has passed.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The labeled block stands in for deeply nested ifs. break missingId jumps straight past the
    // constructor call to the error path. The String local below reuses the name, which is legal
    // because labels and variables live in separate namespaces.
    missingId: {
      // Setting id before each lookup is what keeps the error message accurate. A lookup that
      // skipped this assignment would report the id of the previous lookup.
      id = R.id.btnWalletOverviewAddCash;
      // The typed local forces a cast of the generic result, so a view of the wrong class under
      // this id throws ClassCastException here instead of being reported as absent. If the button
      // is absent, the break fires with id still equal to R.id.btnWalletOverviewAddCash, and no
      // later lookup runs.
      Button btnWalletOverviewAddCash = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletOverviewAddCash == null) {
        break missingId;
      }

      id = R.id.clubStar;
      // Looked up as a plain View because only the included layout's root is needed here. Its
      // typed children are resolved by the nested bind on the next step.
      View clubStar = ViewBindings.findChildViewById(rootView, id);
      if (clubStar == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining lookups, so anything
      // SideBarRatingBarViewBinding.bind throws comes before this method checks any later id.
      SideBarRatingBarViewBinding binding_clubStar = SideBarRatingBarViewBinding.bind(clubStar);

      // The id spelling club_status_next differs from the field name clubStatusNext; a rename in
      // the XML has to change this constant.
      id = R.id.club_status_next;
      ImageView clubStatusNext = ViewBindings.findChildViewById(rootView, id);
      if (clubStatusNext == null) {
        break missingId;
      }

      id = R.id.dividerClubStatus;
      TextView dividerClubStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerClubStatus == null) {
        break missingId;
      }

      id = R.id.gameLogLayout;
      LinearLayout gameLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLogLayout == null) {
        break missingId;
      }

      // Uses the id with the _new suffix. Its sibling gameLogLayout was checked just above, and
      // both are required.
      id = R.id.gameLogLayout_new;
      LinearLayout gameLogLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (gameLogLayoutNew == null) {
        break missingId;
      }

      id = R.id.gameLogRv;
      RecyclerView gameLogRv = ViewBindings.findChildViewById(rootView, id);
      if (gameLogRv == null) {
        break missingId;
      }

      id = R.id.gameLogRv_new;
      RecyclerView gameLogRvNew = ViewBindings.findChildViewById(rootView, id);
      if (gameLogRvNew == null) {
        break missingId;
      }

      // header_tabs is snake_case in the id, while the field and parameter are headerTabs.
      id = R.id.header_tabs;
      View headerTabs = ViewBindings.findChildViewById(rootView, id);
      if (headerTabs == null) {
        break missingId;
      }
      // Same pattern as clubStar: the raw view is turned into its nested binding immediately, and
      // only the binding is passed to the constructor.
      HeaderTabViewBinding binding_headerTabs = HeaderTabViewBinding.bind(headerTabs);

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView122;
      ImageView imageView122 = ViewBindings.findChildViewById(rootView, id);
      if (imageView122 == null) {
        break missingId;
      }

      // imageView12_icon is a separate id from imageView12, checked two lookups earlier. The two
      // become the separate fields imageView12 and imageView12Icon.
      id = R.id.imageView12_icon;
      ImageView imageView12Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageView12Icon == null) {
        break missingId;
      }

      id = R.id.imageView14_icon;
      ImageView imageView14Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageView14Icon == null) {
        break missingId;
      }

      id = R.id.imageView15_icon;
      ImageView imageView15Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageView15Icon == null) {
        break missingId;
      }

      id = R.id.imageView18_icon;
      ImageView imageView18Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageView18Icon == null) {
        break missingId;
      }

      id = R.id.imageView19_icon;
      ImageView imageView19Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageView19Icon == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.img_date_sort;
      ImageView imgDateSort = ViewBindings.findChildViewById(rootView, id);
      if (imgDateSort == null) {
        break missingId;
      }

      // If both img_next and img_previous were absent, the break here fires first, so only
      // img_next appears in the message. Once that view is present again, the next run reports
      // img_previous.
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.iv_tds_section;
      ImageView ivTdsSection = ViewBindings.findChildViewById(rootView, id);
      if (ivTdsSection == null) {
        break missingId;
      }

      id = R.id.lbWageringRequired;
      TextView lbWageringRequired = ViewBindings.findChildViewById(rootView, id);
      if (lbWageringRequired == null) {
        break missingId;
      }

      id = R.id.lbWageringRequired_icon;
      ImageView lbWageringRequiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (lbWageringRequiredIcon == null) {
        break missingId;
      }

      id = R.id.lblTdsKnowMore;
      TextView lblTdsKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (lblTdsKnowMore == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewBonusBalance;
      TextView lblWalletOverviewBonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewBonusBalance == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewBonusEarnMore;
      TextView lblWalletOverviewBonusEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewBonusEarnMore == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewCashBackBalance;
      TextView lblWalletOverviewCashBackBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewCashBackBalance == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewClubName;
      TextView lblWalletOverviewClubName = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewClubName == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewDepositBalance;
      TextView lblWalletOverviewDepositBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewDepositBalance == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewKYCRequired;
      TextView lblWalletOverviewKYCRequired = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewKYCRequired == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewKYCRequiredArrrow;
      TextView lblWalletOverviewKYCRequiredArrrow = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewKYCRequiredArrrow == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewKYCVer;
      TextView lblWalletOverviewKYCVer = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewKYCVer == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewLoyaltyPoints;
      TextView lblWalletOverviewLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewMegaCredit;
      TextView lblWalletOverviewMegaCredit = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewMegaCredit == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewMegaCreditBalance;
      TextView lblWalletOverviewMegaCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewMegaCreditBalance == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewPendingBalance;
      TextView lblWalletOverviewPendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewPendingBalance == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewPendingEarnMore;
      TextView lblWalletOverviewPendingEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewPendingEarnMore == null) {
        break missingId;
      }

      // The id constant keeps the underscore in Rreleased_bonusBalance, and the local and field
      // names drop it.
      id = R.id.lblWalletOverviewRreleased_bonusBalance;
      TextView lblWalletOverviewRreleasedBonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewRreleasedBonusBalance == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewTotalCash;
      TextView lblWalletOverviewTotalCash = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewTotalCash == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewWageringBalance;
      TextView lblWalletOverviewWageringBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewWageringBalance == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewWageringEarnMore;
      TextView lblWalletOverviewWageringEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewWageringEarnMore == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewWithDrawBalance;
      TextView lblWalletOverviewWithDrawBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewWithDrawBalance == null) {
        break missingId;
      }

      id = R.id.lblWalletOverviewWithdraw;
      TextView lblWalletOverviewWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletOverviewWithdraw == null) {
        break missingId;
      }

      // Typed LinearLayout both here and in the field, so if the view under this id is of another
      // class, the failure is a ClassCastException, not a missing-view message.
      id = R.id.lblWithdrawInProgressViewPager;
      LinearLayout lblWithdrawInProgressViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lblWithdrawInProgressViewPager == null) {
        break missingId;
      }

      id = R.id.lin_date_sort;
      LinearLayout linDateSort = ViewBindings.findChildViewById(rootView, id);
      if (linDateSort == null) {
        break missingId;
      }

      id = R.id.llBonusBalance;
      LinearLayout llBonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBonusBalance == null) {
        break missingId;
      }

      id = R.id.ll_club_status;
      LinearLayout llClubStatus = ViewBindings.findChildViewById(rootView, id);
      if (llClubStatus == null) {
        break missingId;
      }

      id = R.id.llNextPrevious;
      LinearLayout llNextPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llNextPrevious == null) {
        break missingId;
      }

      id = R.id.llPendingBonus;
      LinearLayout llPendingBonus = ViewBindings.findChildViewById(rootView, id);
      if (llPendingBonus == null) {
        break missingId;
      }

      // Typed AppCompatTextView. A plain TextView under this id passes the null check but fails
      // the cast on this assignment.
      id = R.id.noDataAvailableTv;
      AppCompatTextView noDataAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailableTv == null) {
        break missingId;
      }

      id = R.id.noDataAvailableTv_transaction;
      AppCompatTextView noDataAvailableTvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailableTvTransaction == null) {
        break missingId;
      }

      id = R.id.released_bonus_imageView2;
      ImageView releasedBonusImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (releasedBonusImageView2 == null) {
        break missingId;
      }

      id = R.id.released_bonus_textView18_icon;
      ImageView releasedBonusTextView18Icon = ViewBindings.findChildViewById(rootView, id);
      if (releasedBonusTextView18Icon == null) {
        break missingId;
      }

      // The double r belongs to this id. The two lookups just above use released_ with a single r.
      id = R.id.rreleased_bonus_textView18;
      TextView rreleasedBonusTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (rreleasedBonusTextView18 == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      LinearLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView1182;
      TextView textView1182 = ViewBindings.findChildViewById(rootView, id);
      if (textView1182 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Another included layout. Found as a plain View first so that ToolbarBinding.bind can
      // resolve its children.
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // binding_topBar, not the raw topBar view, is what reaches the constructor and the topBar
      // field.
      ToolbarBinding binding_topBar = ToolbarBinding.bind(topBar);

      // Typed View, so this lookup can only fail by returning null, never on a cast.
      id = R.id.tvDivider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvTDSAmount;
      TextView tvTDSAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTDSAmount == null) {
        break missingId;
      }

      id = R.id.tvWdCount;
      TextView tvWdCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWdCount == null) {
        break missingId;
      }

      id = R.id.tvlbltds;
      TextView tvlbltds = ViewBindings.findChildViewById(rootView, id);
      if (tvlbltds == null) {
        break missingId;
      }

      id = R.id.tvlbltds_icon;
      ImageView tvlbltdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvlbltdsIcon == null) {
        break missingId;
      }

      id = R.id.txt_sort_date;
      TextView txtSortDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSortDate == null) {
        break missingId;
      }

      id = R.id.wagering_icon;
      ImageView wageringIcon = ViewBindings.findChildViewById(rootView, id);
      if (wageringIcon == null) {
        break missingId;
      }

      // Each close icon from here on is typed AppCompatImageView, and the view in the layout must
      // match that class.
      id = R.id.walletBonusTabCloseIv;
      AppCompatImageView walletBonusTabCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (walletBonusTabCloseIv == null) {
        break missingId;
      }

      id = R.id.walletMegaCreditTabCloseIv;
      AppCompatImageView walletMegaCreditTabCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (walletMegaCreditTabCloseIv == null) {
        break missingId;
      }

      id = R.id.wallet_order_sub_tab;
      LinearLayout walletOrderSubTab = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderSubTab == null) {
        break missingId;
      }

      // The tab containers in this run all use snake_case ids beginning with wallet_order_tab,
      // while walletOrderTabCloseIv among them keeps a camel-case id.
      id = R.id.wallet_order_tab;
      LinearLayout walletOrderTab = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderTab == null) {
        break missingId;
      }

      id = R.id.wallet_order_tab_bonus;
      LinearLayout walletOrderTabBonus = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderTabBonus == null) {
        break missingId;
      }

      id = R.id.walletOrderTabCloseIv;
      AppCompatImageView walletOrderTabCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderTabCloseIv == null) {
        break missingId;
      }

      id = R.id.wallet_order_tab_megacredit;
      LinearLayout walletOrderTabMegacredit = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderTabMegacredit == null) {
        break missingId;
      }

      id = R.id.wallet_order_tab_order;
      LinearLayout walletOrderTabOrder = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderTabOrder == null) {
        break missingId;
      }

      // The id ends in uppercase TDS, which carries over unchanged into the field name
      // walletOrderTabTDS.
      id = R.id.wallet_order_tab_TDS;
      LinearLayout walletOrderTabTDS = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderTabTDS == null) {
        break missingId;
      }

      id = R.id.wallet_order_tab_winning;
      LinearLayout walletOrderTabWinning = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderTabWinning == null) {
        break missingId;
      }

      id = R.id.wallet_order_tab_withdraw;
      LinearLayout walletOrderTabWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (walletOrderTabWithdraw == null) {
        break missingId;
      }

      id = R.id.wallet_summary;
      LinearLayout walletSummary = ViewBindings.findChildViewById(rootView, id);
      if (walletSummary == null) {
        break missingId;
      }

      id = R.id.walletTDSTabCloseIv;
      AppCompatImageView walletTDSTabCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (walletTDSTabCloseIv == null) {
        break missingId;
      }

      // The first of the wallet transaction lists. Each one has its own snake_case id, and all of
      // them are required.
      id = R.id.wallet_transaction_list;
      RecyclerView walletTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionList == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_list_bonus;
      RecyclerView walletTransactionListBonus = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionListBonus == null) {
        break missingId;
      }

      // The id keeps the mixed case MegaCredit, giving the field walletTransactionListMegaCredit.
      id = R.id.wallet_transaction_list_MegaCredit;
      RecyclerView walletTransactionListMegaCredit = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionListMegaCredit == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_list_TDS;
      RecyclerView walletTransactionListTDS = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionListTDS == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_list_withdraw;
      RecyclerView walletTransactionListWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionListWithdraw == null) {
        break missingId;
      }

      id = R.id.walletWinningTabCloseIv;
      AppCompatImageView walletWinningTabCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (walletWinningTabCloseIv == null) {
        break missingId;
      }

      id = R.id.walletWithdrawTabCloseIv;
      AppCompatImageView walletWithdrawTabCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (walletWithdrawTabCloseIv == null) {
        break missingId;
      }

      // The last required lookup. Reaching past it means every id above was found with the
      // expected type.
      id = R.id.withdarw_viewpager;
      ViewPager withdarwViewpager = ViewBindings.findChildViewById(rootView, id);
      if (withdarwViewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout happens
      // here, after the lookups, so if an id is also absent, that absence is reported before any
      // class mismatch of the root. The arguments must stay in the constructor's parameter order.
      return new FragmentWalletBinding((LinearLayout) rootView, btnWalletOverviewAddCash,
          binding_clubStar, clubStatusNext, dividerClubStatus, gameLogLayout, gameLogLayoutNew,
          gameLogRv, gameLogRvNew, binding_headerTabs, imageView12, imageView122, imageView12Icon,
          imageView14Icon, imageView15Icon, imageView18Icon, imageView19Icon, imageView2, imageView22,
          imageView3, imageView4, imageView5, imageView6, imgDateSort, imgNext, imgPrevious,
          ivTdsSection, lbWageringRequired, lbWageringRequiredIcon, lblTdsKnowMore,
          lblWalletOverviewBonusBalance, lblWalletOverviewBonusEarnMore,
          lblWalletOverviewCashBackBalance, lblWalletOverviewClubName,
          lblWalletOverviewDepositBalance, lblWalletOverviewKYCRequired,
          lblWalletOverviewKYCRequiredArrrow, lblWalletOverviewKYCVer,
          lblWalletOverviewLoyaltyPoints, lblWalletOverviewMegaCredit,
          lblWalletOverviewMegaCreditBalance, lblWalletOverviewPendingBalance,
          lblWalletOverviewPendingEarnMore, lblWalletOverviewRreleasedBonusBalance,
          lblWalletOverviewTotalCash, lblWalletOverviewWageringBalance,
          lblWalletOverviewWageringEarnMore, lblWalletOverviewWithDrawBalance,
          lblWalletOverviewWithdraw, lblWithdrawInProgressViewPager, linDateSort, llBonusBalance,
          llClubStatus, llNextPrevious, llPendingBonus, noDataAvailableTv,
          noDataAvailableTvTransaction, releasedBonusImageView2, releasedBonusTextView18Icon,
          rreleasedBonusTextView18, shimmerView, textView118, textView1182, textView12, textView128,
          textView14, textView15, textView18, textView19, textView2, textView6, binding_topBar,
          tvDivider, tvTDSAmount, tvWdCount, tvlbltds, tvlbltdsIcon, txtSortDate, wageringIcon,
          walletBonusTabCloseIv, walletMegaCreditTabCloseIv, walletOrderSubTab, walletOrderTab,
          walletOrderTabBonus, walletOrderTabCloseIv, walletOrderTabMegacredit, walletOrderTabOrder,
          walletOrderTabTDS, walletOrderTabWinning, walletOrderTabWithdraw, walletSummary,
          walletTDSTabCloseIv, walletTransactionList, walletTransactionListBonus,
          walletTransactionListMegaCredit, walletTransactionListTDS, walletTransactionListWithdraw,
          walletWinningTabCloseIv, walletWithdrawTabCloseIv, withdarwViewpager);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so if img_next were the first view not found, the message would end in id/img_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partial binding.
    // NullPointerException is unchecked, so neither bind nor either inflate overload declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
