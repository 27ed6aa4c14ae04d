package com.ixrelin.taotaoshop.paotaogy.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;

/**
 * Screen for a grid of fifteen land plots. A tap on a plot runs whichever action was chosen
 * beforehand in LandAction, then falls back to viewing.
 */
public class Main2Activity extends BaseActivity implements View.OnTouchListener,
		View.OnClickListener {

	// 0:查看 1:开垦 2:种植 3:施肥 4:采摘
	private int LandAction = 0;
	/**
	 * A value of 1 marks a plot as reclaimed. Java ints start at 0, so until these are set every
	 * plot counts as unreclaimed: a view tap shows nothing and planting, fertilising and picking
	 * are refused. Only 0 and 1 are read consistently. Any other value lets reclaiming and the
	 * later actions all go ahead.
	 */
	private int isAssart1,
			isAssart2,
			isAssart3,
			isAssart4,
			isAssart5,
			isAssart6,
			isAssart7,
			isAssart8,
			isAssart9;
	/**
	 * Plots 10 to 15 follow the same rule as plots 1 to 9. The number N in each field name matches
	 * landNo N in imgSelect.
	 */
	private int isAssart10, isAssart11, isAssart12, isAssart13, isAssart14,
			isAssart15;
	/**
	 * The value handed to the popup when a reclaimed plot is tapped in view mode. It stays 0.0
	 * until set.
	 */
	private double count1, count2, count3, count4, count5, count6, count7,
			count8, count9;
	private double count10, count11, count12, count13, count14, count15;
	/**
	 * Passed with the plot number to the plant, fertilise and pick dialogs. The reclaim dialog
	 * does not receive it.
	 */
	private int landId1, landId2, landId3, landId4, landId5, landId6, landId7,
			landId8, landId9;
	private int landId10, landId11, landId12, landId13, landId14, landId15;
	/**
	 * One container per plot, numbered like the fields above. Adding a plot means another field in
	 * each group and another case in imgSelect.
	 */
	private FrameLayout imageView1, imageView2, imageView3, imageView4,
			imageView5, imageView6, imageView7, imageView8, imageView9,
			imageView10, imageView11, imageView12, imageView13, imageView14,
			imageView15;

	/****
	 * 选地操作
	 *
	 * @param landNo
	 * 地块编号
	 * ****/
	public void imgSelect(int landNo) {
		// A new image is built on every tap, but only the reclaim branch passes it on. Every other
		// branch leaves it unused.
		ImageView imageView = new ImageView(this);
		FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL);
		imageView.setImageResource(R.mipmap.ptgytao);
		// Layout margins are in pixels, so this lifts the image 45 px above the top of the plot
		// frame, whatever the screen density.
		rp.topMargin = -45;
		imageView.setLayoutParams(rp);
		// Only landNo 1 to 15 is handled. Any other number leaves LandAction unchanged and skips
		// defaultActionImg, so the chosen action stays set for the next tap.
		switch (landNo) {
			case 1:
				// A LandAction value outside 0 to 4 matches no case and does nothing, but it is
				// still reset to 0 below.
				switch (LandAction) {
					case 0:
						// Viewing an unreclaimed plot is silent: no popup and no toast.
						if (isAssart1 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView1, count1);
						}
						break;
					case 1:
						// Reclaiming is refused only when the flag is exactly 1, the opposite test
						// from the actions below.
						if (isAssart1 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(1, imageView1, imageView);
						}
						break;
					case 2:
						// Planting, fertilising and picking are refused only when the flag is
						// exactly 0.
						if (isAssart1 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");
						} else {
							// 种植
							showZhongZhiDialog(1, landId1);
						}
						break;
					case 3:
						if (isAssart1 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView1, 1, landId1);
						}
						break;
					case 4:
						if (isAssart1 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView1, 1, landId1);
						}
						break;
				}
				// The reset follows the dialog call, so each chosen action applies to one tap
				// only. Any later read of LandAction, including one made from that dialog, sees 0.
				LandAction = 0;
				// Runs on every handled tap, whether the action went ahead, was refused or did
				// nothing.
				defaultActionImg();

				break;
			// Plots 2 to 15 repeat plot 1's logic with their own numbered fields. A change to one
			// case has to be copied to all fifteen.
			case 2:
				switch (LandAction) {
					case 0:
						if (isAssart2 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView2, count2);
						}

						break;
					case 1:
						if (isAssart2 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(2, imageView2, imageView);
						}

						break;
					case 2:
						if (isAssart2 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(2, landId2);
						}
						break;
					case 3:
						if (isAssart2 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView2, 2, landId2);
						}
						break;
					case 4:
						if (isAssart2 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView2, 2, landId2);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 3:
				switch (LandAction) {
					case 0:
						if (isAssart3 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView3, count3);
						}
						break;
					case 1:
						if (isAssart3 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(3, imageView3, imageView);
						}
						break;
					case 2:
						if (isAssart3 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(3, landId3);
						}
						break;
					case 3:
						if (isAssart3 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView3, 3, landId3);
						}
						break;
					case 4:
						if (isAssart3 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView3, 3, landId3);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 4:
				switch (LandAction) {
					case 0:
						if (isAssart4 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView4, count4);
						}

						break;
					case 1:
						if (isAssart4 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(4, imageView4, imageView);
						}
						break;
					case 2:
						if (isAssart4 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(4, landId4);
						}
						break;
					case 3:
						if (isAssart4 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView4, 4, landId4);
						}
						break;
					case 4:
						if (isAssart4 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView4, 4, landId4);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 5:
				switch (LandAction) {
					case 0:
						if (isAssart5 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView5, count5);
						}
						break;
					case 1:
						if (isAssart5 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(5, imageView5, imageView);
						}
						break;
					case 2:
						if (isAssart5 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(5, landId5);
						}
						break;
					case 3:
						if (isAssart5 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView5, 5, landId5);
						}
						break;
					case 4:
						if (isAssart5 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView5, 5, landId5);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 6:
				switch (LandAction) {
					case 0:
						if (isAssart6 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView6, count6);
						}
						break;
					case 1:
						if (isAssart6 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(6, imageView6, imageView);
						}
						break;
					case 2:
						if (isAssart6 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(6, landId6);
						}
						break;
					case 3:
						if (isAssart6 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView6, 6, landId6);
						}
						break;
					case 4:
						if (isAssart6 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView6, 6, landId6);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 7:
				switch (LandAction) {
					case 0:
						if (isAssart7 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView7, count7);
						}
						break;
					case 1:
						if (isAssart7 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(7, imageView7, imageView);
						}
						break;
					case 2:
						if (isAssart7 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(7, landId7);
						}
						break;
					case 3:
						if (isAssart7 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView7, 7, landId7);
						}
						break;
					case 4:
						if (isAssart7 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView7, 7, landId7);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 8:
				switch (LandAction) {
					case 0:
						if (isAssart8 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView8, count8);
						}
						break;
					case 1:
						if (isAssart8 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(8, imageView8, imageView);
						}
						break;
					case 2:
						if (isAssart8 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(8, landId8);
						}
						break;
					case 3:
						if (isAssart8 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView8, 8, landId8);
						}
						break;
					case 4:
						if (isAssart8 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView8, 8, landId8);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 9:
				switch (LandAction) {
					case 0:
						if (isAssart9 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView9, count9);
						}
						break;
					case 1:
						if (isAssart9 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(9, imageView9, imageView);
						}
						break;
					case 2:
						if (isAssart9 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(9, landId9);
						}
						break;
					case 3:
						if (isAssart9 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView9, 9, landId9);
						}
						break;
					case 4:
						if (isAssart9 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView9, 9, landId9);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 10:
				switch (LandAction) {
					case 0:
						if (isAssart10 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView10, count10);
						}
						break;
					case 1:
						if (isAssart10 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(10, imageView10, imageView);
						}
						break;
					case 2:
						if (isAssart10 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(10, landId10);
						}
						break;
					case 3:
						if (isAssart10 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView10, 10, landId10);
						}
						break;
					case 4:
						if (isAssart10 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView10, 10, landId10);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 11:
				switch (LandAction) {
					case 0:
						if (isAssart11 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView11, count11);
						}
						break;
					case 1:
						if (isAssart11 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(11, imageView11, imageView);
						}
						break;
					case 2:
						if (isAssart11 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(11, landId11);
						}
						break;
					case 3:
						if (isAssart11 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView11, 11, landId11);
						}
						break;
					case 4:
						if (isAssart11 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView11, 11, landId11);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 12:
				switch (LandAction) {
					case 0:
						if (isAssart12 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView12, count12);
						}
						break;
					case 1:
						if (isAssart12 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(12, imageView12, imageView);
						}
						break;
					case 2:
						if (isAssart12 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(12, landId12);
						}
						break;
					case 3:
						if (isAssart12 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView12, 12, landId12);
						}
						break;
					case 4:
						if (isAssart12 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView12, 12, landId12);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 13:
				switch (LandAction) {
					case 0:
						if (isAssart13 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView13, count13);
						}
						break;
					case 1:
						if (isAssart13 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(13, imageView13, imageView);
						}
						break;
					case 2:
						if (isAssart13 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(13, landId13);
						}
						break;
					case 3:
						if (isAssart13 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView13, 13, landId13);
						}
						break;
					case 4:
						if (isAssart13 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView13, 13, landId13);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 14:
				switch (LandAction) {
					case 0:
						if (isAssart14 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView14, count14);
						}
						break;
					case 1:
						if (isAssart14 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(14, imageView14, imageView);
						}
						break;
					case 2:
						if (isAssart14 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(14, landId14);
						}
						break;
					case 3:
						if (isAssart14 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView14, 14, landId14);
						}
						break;
					case 4:
						if (isAssart14 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘

							showCaiZhaiDialog(imageView14, 14, landId14);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 15:
				switch (LandAction) {
					case 0:
						if (isAssart15 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView15, count15);
						}
						break;
					case 1:
						if (isAssart15 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(15, imageView15, imageView);
						}
						break;
					case 2:
						if (isAssart15 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(15, landId15);
						}
						break;
					case 3:
						if (isAssart15 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView15, 15, landId15);
						}
						break;
					case 4:
						if (isAssart15 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView15, 15, landId15);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
		}
	}

}
