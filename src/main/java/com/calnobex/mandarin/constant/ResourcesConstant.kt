/*
 * Holds the app's fixed catalogue data as top-level mutable ArrayLists of ItemData, grouped by
 * screen section, plus the drawable ids used as class images. Kotlin initializes these properties
 * in declaration order the first time any of them is read, so each getRandom() call in an
 * initializer runs once per process, and its text then stays the same until the process restarts.
 * Each entry points at either a videoId or a url, and the same titles and videoIds recur across
 * lists as separate ItemData objects. Because the lists are shared and mutable, adding or removing
 * an entry changes what every reader sees.
 */
package com.calnobex.mandarin.constant

import com.calnobex.mandarin.R
import com.calnobex.mandarin.entity.ItemData
import kotlin.random.Random

/**
 * Holds the same titles and videoIds as allClassItems, but it is a distinct list with distinct
 * ItemData instances. Each desc comes from its own getRandom call, so the two lists can show
 * different counts for one course. Two entries here share one videoId, so a lookup by videoId can
 * return more than one match.
 */
val allResItems = arrayListOf(
    ItemData(
        name = "普通话水平测试60篇精讲课程",
        desc = getRandom(),
        videoId = "iqy_playlist471955302",
    ),
    ItemData(
        name = "普通话标准训练",
        desc = getRandom(),
        videoId = "iqy_playlist275878202",
    ),
    ItemData(
        name = "普通话水平测试训练教程",
        desc = getRandom(),
        videoId = "iqy_playlist410059502",
    ),
    ItemData(
        name = "普通话考试教程",
        desc = getRandom(),
        videoId = "iqy_playlist542612102",
    ),
    ItemData(
        name = "普通话考试之普通话标准教程声调纠正",
        desc = getRandom(),
        videoId = "iqy_playlist542612102",
    ),
    ItemData(
        name = "广东话普通话教程",
        desc = getRandom(),
        videoId = "iqy_playlist487052302",
    ),
    ItemData(
        name = "跟着海凡《30天学普通话》 普通话基础篇：为什么要学普通话",
        desc = getRandom(),
        videoId = "iqy_ygMBVpRUHqn",
    ),
    ItemData(
        name = "普通话基本功训练1",
        desc = getRandom(),
        videoId = "iqy_V5Fs7HWtzBH",
    ),
)

/**
 * No cover is passed here, so each item carries whatever default ItemData declares for it.
 */
val allClassItems = arrayListOf(
    ItemData(
        name = "普通话水平测试60篇精讲课程",
        desc = getRandom(),
        videoId = "iqy_playlist471955302",
    ),
    ItemData(
        name = "普通话标准训练",
        desc = getRandom(),
        videoId = "iqy_playlist275878202",
    ),
    ItemData(
        name = "普通话水平测试训练教程",
        desc = getRandom(),
        videoId = "iqy_playlist410059502",
    ),
    ItemData(
        name = "普通话考试教程",
        desc = getRandom(),
        videoId = "iqy_playlist542612102",
    ),
    ItemData(
        name = "普通话考试之普通话标准教程声调纠正",
        desc = getRandom(),
        videoId = "iqy_playlist542612102",
    ),
    ItemData(
        name = "广东话普通话教程",
        desc = getRandom(),
        videoId = "iqy_playlist487052302",
    ),
    ItemData(
        name = "跟着海凡《30天学普通话》 普通话基础篇：为什么要学普通话",
        desc = getRandom(),
        videoId = "iqy_ygMBVpRUHqn",
    ),
    ItemData(
        name = "普通话基本功训练1",
        desc = getRandom(),
        videoId = "iqy_V5Fs7HWtzBH",
    ),
)

/**
 * Holds ten drawable resource ids, while allClassItems has eight entries. Indexes 0 to 7 exist in
 * both lists, but 8 and 9 exist only here.
 */
val allClassImages = arrayListOf(
    R.drawable.class_image_01,
    R.drawable.class_image_02,
    R.drawable.class_image_03,
    R.drawable.class_image_04,
    R.drawable.class_image_05,
    R.drawable.class_image_06,
    R.drawable.class_image_07,
    R.drawable.class_image_08,
    R.drawable.class_image_09,
    R.drawable.class_image_10,
)

/**
 * Each of the three banner entries pairs its own cover drawable with a videoId that also appears
 * in allResItems. Its random desc is fixed once, on first access, like the others.
 */
val bannerItems = arrayListOf(
    ItemData(
        name = "跟着海凡《30天学普通话》 普通话基础篇：为什么要学普通话",
        desc = getRandom(),
        cover = R.drawable.home_banner1,
        videoId = "iqy_ygMBVpRUHqn",
    ),
    ItemData(
        name = "普通话基本功训练1",
        desc = getRandom(),
        cover = R.drawable.home_banner2,
        videoId = "iqy_V5Fs7HWtzBH",
    ),
    ItemData(
        name = "普通话考试教程",
        desc = getRandom(),
        cover = R.drawable.home_banner3,
        videoId = "iqy_playlist542612102",
    ),
)

/**
 * Unlike the random lists, desc here is literal text that often just repeats the name. The first
 * entry's videoId appears in no other list in this file.
 */
val basisItems = arrayListOf(
    ItemData(
        name = "普通话考试之普通话标准教程声调纠正",
        desc = "普通话考试之普通话标准教程声调纠正",
        cover = R.drawable.jichuxuexi_img1,
        videoId = "iqy_uofQqvKUs4B",
    ),
    ItemData(
        name = "普通话标准训练",
        desc = "集结优秀散文，经典故事，易错字发音，儿化音等。专业人员朗诵，为方言较重人群提供良好改善。",
        cover = R.drawable.jichuxuexi_img2,
        videoId = "iqy_playlist275878202",
    ),
    ItemData(
        name = "普通话水平测试训练教程",
        desc = "普通话水平测试训练教程",
        cover = R.drawable.jichuxuexi_img3,
        videoId = "iqy_playlist410059502",
    ),
    ItemData(
        name = "普通话考试教程",
        desc = "普通话考试教程",
        cover = R.drawable.jichuxuexi_img4,
        videoId = "iqy_playlist542612102",
    ),
    ItemData(
        name = "普通话考试之普通话标准教程声调纠正",
        desc = "普通话考试之普通话标准教程声调纠正",
        cover = R.drawable.jichuxuexi_img5,
        videoId = "iqy_playlist542612102",
    ),
    ItemData(
        name = "广东话普通话教程",
        desc = "广东话普通话教程",
        cover = R.drawable.jichuxuexi_img6,
        videoId = "iqy_playlist487052302",
    ),
)

/**
 * Every entry uses the same fixed desc string, so only name, cover or videoId tell these items
 * apart.
 */
val specialItems = arrayListOf(
    ItemData(
        name = "跟着海凡《30天学普通话》 普通话基础篇：为什么要学普通话",
        desc = "专项练习",
        cover = R.drawable.zhuanxiangxunlian_img1,
        videoId = "iqy_ygMBVpRUHqn",
    ),
    ItemData(
        name = "普通话基本功训练1",
        desc = "专项练习",
        cover = R.drawable.zhuanxiangxunlian_img2,
        videoId = "iqy_V5Fs7HWtzBH",
    ),
    ItemData(
        name = "普通话考试之普通话标准教程声调纠正",
        desc = "专项练习",
        cover = R.drawable.zhuanxiangxunlian_img3,
        videoId = "iqy_playlist542612102",
    ),
    ItemData(
        name = "广东话普通话教程",
        desc = "专项练习",
        cover = R.drawable.zhuanxiangxunlian_img4,
        videoId = "iqy_playlist487052302",
    ),
)

/**
 * These entries set url instead of videoId, and desc is a fixed read-count string rather than a
 * getRandom result.
 */
val hotItems = arrayListOf(
    ItemData(
        name = "如何轻松应对普通话水平测试？",
        desc = "5.3万人已读",
        cover = R.drawable.remenduanwen_img1,
        url = "http://www.pthxx.com/a_news/02_ceshi/0014.html"
    ),
    ItemData(
        name = "普通话水平测试过关“秘诀”之一",
        desc = "9.3万人已读",
        cover = R.drawable.remenduanwen_img2,
        url = "http://www.pthxx.com/a_news/02_ceshi/0015.html"
    ),
)

/**
 * Same url-based shape as hotItems: five entries, each with a fixed read count and its own cover.
 */
val featuredItems = arrayListOf(
    ItemData(
        name = "计算机辅助普通话水平测试流程",
        desc = "5.3万人已读",
        cover = R.drawable.jingxuanjiaoxue_img1,
        url = "http://www.pthxx.com/a_news/02_ceshi/0019.html"
    ),
    ItemData(
        name = "普通话测试中如何防止过度焦虑",
        desc = "3.3万人已读",
        cover = R.drawable.jingxuanjiaoxue_img2,
        url = "http://www.pthxx.com/a_news/02_ceshi/0016.html"
    ),
    ItemData(
        name = "《普通话水平测试大纲》修订的若干问题",
        desc = "4.2万人已读",
        cover = R.drawable.jingxuanjiaoxue_img3,
        url = "http://www.pthxx.com/a_news/02_ceshi/0013.html"
    ),
    ItemData(
        name = "科学认识普通话水平测试的性质",
        desc = "6.1万人已读",
        cover = R.drawable.jingxuanjiaoxue_img4,
        url = "http://www.pthxx.com/a_news/02_ceshi/0011.html"
    ),
    ItemData(
        name = "普通话水平测试评分标准",
        desc = "8.4万人已读",
        cover = R.drawable.jingxuanjiaoxue_img5,
        url = "http://www.pthxx.com/a_news/02_ceshi/0009.html"
    ),
)

/**
 * The desc values are fixed learner counts in the same format getRandom produces, so they look
 * like the random ones but never change.
 */
val newItems = arrayListOf(
    ItemData(
        name = "广东话普通话教程",
        desc = "13.1万人学习过",
        cover = R.drawable.zuixin_img1,
        videoId = "iqy_playlist487052302",
    ),
    ItemData(
        name = "普通话基础篇：为什么要学普通话",
        desc = "30.2万人学习过",
        cover = R.drawable.zuixin_img2,
        videoId = "iqy_ygMBVpRUHqn",
    ),
    ItemData(
        name = "普通话基本功训练1",
        desc = "16.3万人学习过",
        cover = R.drawable.zuixin_img3,
        videoId = "iqy_V5Fs7HWtzBH",
    ),
)

/**
 * Each entry has a cover plus a desc drawn once from getRandom. Both entries share one videoId, so
 * they open the same content.
 */
val hotCourseItems = arrayListOf(
    ItemData(
        name = "普通话考试教程",
        desc = getRandom(),
        cover = R.drawable.remen_img1,
        videoId = "iqy_playlist542612102",
    ),
    ItemData(
        name = "普通话考试之普通话标准教程声调纠正",
        desc = getRandom(),
        cover = R.drawable.remen_img2,
        videoId = "iqy_playlist542612102",
    ),
)

/**
 * Builds a random learner-count label. nextInt(15) yields 0 to 14 and nextInt(9) yields 0 to 8, so
 * the number runs from 0.0 to 14.8 and its decimal digit never reaches 9. For example, draws of 7
 * and 3 give "7.3万人学习过".
 */
fun getRandom(): String {
    // The leading empty string turns the expression into String concatenation from the start, so
    // the Int is appended as text rather than added arithmetically.
    return "" + Random.nextInt(15) + "." + Random.nextInt(9) + "万人学习过"
}
