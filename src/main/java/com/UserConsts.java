/*
 * Holds the game's shared constants and static builders, and nothing else that runs: on-screen
 * Chinese texts and story scripts, track, upgrade, nitro and AI tuning tables, flat-polygon model
 * geometry with per-place colour tables, sound file names, and sprite actor and action ids for
 * four animation files. Most tables are parallel arrays tied together only by a shared index:
 * twelve tracks, four places of three tracks each, three racers, and seven draw scales. The build
 * methods run once, in field order, when the interface is first initialized. Each fills a fresh
 * array from literals and reads no other field, so the order they run in carries no dependency.
 */
package com;

/**
 * Every field is implicitly public static final. Primitives and Strings set from literals are
 * compile-time constants, copied into each class that uses them, so a changed value reaches those
 * classes only after they are recompiled. Array fields are not copied this way, and final fixes
 * only the reference: any code holding one of these arrays can rewrite its elements for every
 * other user.
 */
public interface UserConsts {
	// 版权方信息
	public final static String GAME_ID = "005";
	/**
	 * The figure 50000 is also written out inside STR_DEBUG_ADDGOLD, STR_PAY_GOLD and
	 * STR_SUCCEED_GOLD. A new value here leaves those three texts stating the old amount until
	 * they are edited too.
	 */
	public final static int SMS_GOLD=50000;
	/**
	 * STR_QQ_SCORE_RULES_TEXT states a three-point award in its own wording, so that text and this
	 * value have to change together.
	 */
	public final static int SMS_SCORE_WIN=3;

	// 文本
	public final static String STR_YES = "是";
	public final static String STR_NO = "否";
	public final static String STR_CONFIRM = "确定";
	public final static String STR_CANCEL = "取消";
	public final static String STR_PRESS_LEFT = "按左软键";
	public final static String STR_PRESS_RIGHT = "按右软键";
	public final static String STR_RESUME = "继续游戏";
	public final static String STR_QUIT = "退出游戏";
	public final static String STR_SKIP = "跳过";
	public final static String STR_SPD = "速度";
	public final static String STR_ACC = "加速力";
	public final static String STR_SEC = "安全性";
	public final static String STR_GOLD = "金币";
	/**
	 * STR_ACC_TIP and STR_DEC_TIP name keys 2 and 8. The same keys appear in STR_TUTORIAL entry 5
	 * and in the key lines of STR_HELP and STR_HELP_NOTITLE, so changing a key binding means
	 * editing all of these texts.
	 */
	public final static String STR_ACC_TIP = "按2键氮气加速";
	public final static String STR_DEC_TIP = "按8键停止加速";
	/**
	 * Holds ten entries, matching TUTORIAL_AMOUNT. The first five describe items in the same order
	 * as STR_ITEM and the ACTION_daoju ids 0 to 4. Entries 5 to 9 cover nitro, dizziness,
	 * switching items, camera views and the boosted start.
	 */
	public final static String[] STR_TUTORIAL = {
		"按5键使用防护罩,可在一定时间内不被攻击!",
		"按5键使用氮气瓶,可使氮气槽内的氮气立刻加倍!",
		"按5键使用炸弹,可以炸飞前方离你最近的车手!",
		"按5键使用雷电,给予前方所有车手强力打击!",
		"按5键使用香蕉皮,扔在车子后方陷害对手!",
		"现在可以按2键使用氮气加速了!在加速的过程中会不断消耗氮气,按8键停止加速.氮气会随着路程逐渐增加,吃到金币也会获得额外氮气.",
		"眩晕后会减少部分氮气.提高赛车的安全性有助于减少被攻击时的负面效果!另外,使用防护罩也可以使您暂时不受任何攻击.",
		"您已经储存了两个道具,按1键或3键可以切换当前的道具.",
		"游戏提供了三种不同距离的视角,按0键切换至你喜欢的视角.",
		"当倒计时'3,2,1'后,'开始'出现的一瞬间准确地按下2键,就能触发超级起跑,一开始就可以领先于对手!"
	};
	/**
	 * Three entries in the order speed, acceleration, safety, the same order as the
	 * ACTION_MENU_Promotion ids 0 to 2. The 320 and 176 arrays differ only in the third entry,
	 * where the 320 text adds that high safety can also stun other racers.
	 */
	public final static String[] STR_PRMOTION_320 = { "速度越高,赛车就跑的越快", "加速力越高,赛车启动越快","安全性越高,抗打击越强,还能撞晕其他人"};
	public final static String[] STR_PRMOTION_176 = { "速度越高,赛车就跑的越快", "加速力越高,赛车启动越快","安全性越高,抗打击越强"};
	// 调试相关
	public final static String STR_DEBUG_OPEN = "开启";
	public final static String STR_DEBUG_CLOSE = "关闭";
	public final static String STR_DEBUG_SHOWINFO = "显示调试信息";
	public final static String STR_DEBUG_OPENALLTRACK = "开启所有赛道";
	public final static String STR_DEBUG_TRACECAR = "按9键切换当前赛车";
	public final static String STR_DEBUG_SHOWFPS = "显示FPS和内存";
	public final static String STR_DEBUG_ADDGOLD = "加50000金币";
	// 短信相关
	public final static String STR_RECORD_FINISH = "当前纪录";
	public final static String STR_PASSLINE = "过关";
	/**
	 * STR_PASSLINE_A and _B end where a number belongs, and _C is a suffix that comes after it, so
	 * these are fragments rather than whole sentences.
	 */
	public final static String STR_PASSLINE_A = "获得前";
	public final static String STR_PASSLINE_B = "获得第";
	public final static String STR_PASSLINE_C = "名";
	/**
	 * STR_PROMOTION_A likewise stops before a figure. STR_PROMOTION_C is a complete sentence
	 * saying the top level is reached.
	 */
	public final static String STR_PROMOTION_A = "升级需要";
	public final static String STR_PROMOTION_C = "已经达到顶级";
	public final static String STR_BUY_GOLD_A = "发送短信";
	public final static String STR_BUY_GOLD_B = "立刻获得";
	// 档案提示
	public final static String[] STR_CLEAR = {"将清除该车手的剧情进度,但金币和赛车等级仍然保留,确定吗?"}; 
	// 角色信息
	public final static String[] STR_NAME =  { "小米", "嘟嘟", "小怪" };
	/**
	 * Four entries, equal to PLACE_AMOUNT. The racer name array above holds three, the same count
	 * as the racer groups among the actor and action ids further down.
	 */
	public final static String[] STR_PLACE = { "森林赛", "岩洞赛", "沙漠赛", "冰川赛" };
	public final static String STR_RACER = "号";
	// 道具提示
	public final static String STR_USE = "使用了";
	public final static String STR_SLIP = "踩到了香蕉皮";
	public final static String STR_DIZZY = "撞晕了";
	public final static String STR_SHIELD = "(防御)";
	/**
	 * Five names, in the order also used by ACTION_daoju 0 to 4, ACTION_daojuwenzi and
	 * ACTION_daojuwenzi_s700. Each ITEM_ASSIGN row also has five columns. One item index therefore
	 * lines up with all of these by position, and adding an item means widening each of them.
	 */
	public final static String[] STR_ITEM =  {"防护罩", "氮气加倍", "炸弹", "雷电", "香蕉皮"};
	/**
	 * Nineteen lines in display order, with an empty string between the item block and the key
	 * block. The first fourteen entries equal STR_HELP_NOTITLE entry for entry. The last five add
	 * the soft-key lines and a note on data charges.
	 */
	public final static String[] STR_HELP =  {"道具说明:",
		"氮气加倍: 使当前已经积蓄的氮气加倍",
		"炸弹: 把前方最近的一个车手炸飞",
		"香蕉皮: 扔在地上陷害对手",
		"雷电: 召唤雷电攻击前方所有车手",
		"防护罩: 防御一切攻击",
		"",
		"按键操作:",
		"导航左/右键/数字4/6键控制卡丁车左右移动",
		"导航中键/数字5键使用道具",
		"导航下键/数字8键刹车",
		"导航上键/数字2键氮气加速",
		"数字1键或3键切换道具",
		"数字0键切换视角",
		"菜单中左软键: 确认",
		"菜单中右软键: 返回",
		"游戏中左软键: 菜单",
		"游戏中右软键: 暂停",
		"本游戏具有互动功能，使用互动功能将会产生流量，流量资费按中国移动流量资费标准收取。"};
	/**
	 * Fourteen lines, identical to the start of STR_HELP. It keeps the heading line and leaves out
	 * the soft-key lines and the closing note.
	 */
	public final static String[] STR_HELP_NOTITLE =  {"道具说明:",
		"氮气加倍: 使当前已经积蓄的氮气加倍",
		"炸弹: 把前方最近的一个车手炸飞",
		"香蕉皮: 扔在地上陷害对手",
		"雷电: 召唤雷电攻击前方所有车手",
		"防护罩: 防御一切攻击",
		"",
		"按键操作:",
		"导航左/右键/数字4/6键控制卡丁车左右移动",
		"导航中键/数字5键使用道具",
		"导航下键/数字8键刹车",
		"导航上键/数字2键氮气加速",
		"数字1键或3键切换道具",
		"数字0键切换视角"};
	/**
	 * Credit and contact lines in which a label ending in a colon is followed by its value in the
	 * next entry. Empty strings separate the groups.
	 */
	public final static String[] STR_ABOUT_SMS =  {"内容提供:",
		"星河游戏工作室",
		"版本号:", "1.0.0",
		"发行商:", "云帆发行"
		,"客服:","0000-00000000","10000000000","EMail:service@studio.example",
		"", "制作群:", "企划: 王甲","美工: 王甲,王乙,周丙","音乐: 吴丁","程序: 郑戊","测试: 孙己,钱庚"};
	/**
	 * Thirteen lines of the same kind as STR_ABOUT_SMS, with one empty entry between the contact
	 * block and the credits.
	 */
	public final static String[] STR_ABOUT =  {"示例门户平台",
		"明日在线 今日再现",
		"北京客服: 000-00000000",
		"javaservice@portal.example", "内容提供:",
		"星河游戏工作室", "", "制作群:", "企划: 王甲",
		"美工: 王甲,王乙,周丙", "音乐: 吴丁", "程序: 郑戊", "测试: 孙己,钱庚"};
	/**
	 * Eight entries: a heading, a long paragraph held as a single string, an empty separator, a
	 * name line, then two label and value pairs.
	 */
	public final static String[] STR_ABOUT_NOSP =  {"开发商信息：",
		"蓝鲸互动工作室为魔幻卡丁车游戏的软件著作权人。蓝鲸互动工作室授权远星通信在中国大陆从事本游戏的商业运营。远星通信同时负责处理本游戏运营的相关客户服务及技术支持。",
		"", "蓝鲸互动工作室",
		"客服电话：", "000-11111111",
		"客服EMAIL：", "support@studio.example"};
	// 页面
	public final static String STR_PAGE = "按上下键翻页";
	public final static String STR_TITLE = "3D卡丁车";
	/**
	 * A one-element array. Like STR_CLEAR and the payment texts, it holds one paragraph in the
	 * same String[] shape as the multi-line texts.
	 */
	public final static String[] STR_PRE = {"一年一度的大奖赛即将开始,来自不同国家的赛车手聚集在这个繁华的城市,50万元的奖金就在不远的领奖台上,谁会是今年的车神?让我们拭目以待!"};
	/**
	 * Three stories in racer order: entry i introduces the racer in STR_NAME[i]. STR_END uses the
	 * same order for the endings.
	 */
	public final static String[] STR_INTRO =  {
		"埃杜村的水源几近干涸,擅长驾驶卡丁车的村长女儿小米主动请缨参加大奖赛,50万元足够村子修建几口水井,带着村民们的祝福和期望她来到了举办比赛的卡隆市!",
		"邻国的泰勒是出了名的吝啬富商,他的儿子嘟嘟也因此整天被别人骂成金皮草包.嘟嘟想通过这次大奖赛证明自己的实力,另外他还有更重要的目的,就是要用50万元的奖金来改善贫民窟人们的生活,小小年龄却有颗难得的善良之心!",
		"小怪是被人类爷爷奶奶收养的怪物,没人知道他从哪里来,十年来一家三口生活得非常开心.但是去年爷爷生病去世了,镇长利用各种借口收回了爷爷的农场,小怪和奶奶只能住在破烂的茅屋里.大奖赛来临了,小怪想赢得比赛,用50万奖金购回爷爷的农场,那里有他最美好的回忆!"};
	public final static String[] STR_END =  {
		"通过艰辛的努力,小米终于获得了大奖赛的冠军,她幸福地看着前方,仿佛看到了村民们正在品尝从井里涌出的水,那么甜……",
		"通过艰辛的努力,嘟嘟终于获得了大奖赛的冠军,他仿佛看到自己带回食物时大家脸上灿烂的笑容.但嘟嘟也没忘记对小米的承诺,他分了一半奖金给小米,现在他们已经是亲密无间的好朋友了!",
		"通过艰辛的努力,小怪终于获得了大奖赛的冠军,他仿佛看到自己和奶奶搬回了以前的家,在一片金黄的麦田旁吃着奶奶做的美味糕点……"};
	/**
	 * Twelve scenes, as many as LEVEL_AMOUNT. Each scene is a flat run of pairs: a speaker code
	 * (c0 to c2 or k0 to k2) and then the line spoken. Scene 0, for example, has eight entries,
	 * which make four speeches with codes k0, c0, k0, c0. A new line must be added as a code and a
	 * text together, or every later pair in that scene shifts out of step.
	 */
	public final static String[][] STR_DIALOG ={
		{"k0","好多赛车手,还有各型各色的卡丁车,好热闹啊!","c0","是啊,竞争好激烈,但是……我不能输!","k0","恩,如果再不修建水井的话村民们就要渴死了.","c0","作为村长的女儿,我不允许这样的事情发生,村民们你们一定要等着我胜利归来!"},
		{"c0","对不起,你拿错头盔了,那是我的.","c1","哦,我只是想看看这个年代竟然还有这么劣质的头盔,你是穷人吧","c0","哼!","k0","你是什么人,快点走开!","c1","我是邻国富商的儿子,我家里随便一个仆人的头盔都比你的好,要不我送个好头盔给你吧","c0","不稀罕,富家子弟只有一身行头,肚里全是草包!","k0","哈哈……对!草包!草包!","c0","我一定会赢的!"},
		{"c2","你怎么总是愁眉苦脸的呢?要不要吃点东西?","c0","不了,谢谢.","c2","这天底下啊,只有吃饭是最享受的事情了!","k0","吃饭?","c0","难道你来参加比赛是为了吃?","c2","这……那是当然,我要用50万吃尽天下美食,想想我就要流口水了.","c0","真是可笑的目的.","k0","可笑可笑!","c2","难道你不觉得铁板烧非常好吃吗?你喜欢吃甜的还是咸的?要不要来点章鱼小丸子?","c0","……","c0","(心理活动)我是不会输给你这种人(怪)的!","c2","我要去再来点臭豆腐,你真不吃吗?","c0","……"},
		{"k0","小米,我感觉很不舒服……","c0","你怎么了?我们马上就要比赛了,你要坚持住啊","k0","刚刚嘟嘟来过……咳咳……我……","c0","嘟嘟?","c2","你的卡丁车引擎出问题了","c0","引擎?怎么会这样?","c2","不要紧,我来看看.","c0","那真是谢谢你了!","k0","哇哇哇,把你的油手洗干净再碰我!","c2","恭喜你进入决赛了,嘟嘟是你最后的对手.","c0","原来是这样!真是卑鄙,竟然破坏我的车!","c2","嘟嘟不是这种人,你大概冤枉他了,他开车本来就很厉害!","c0","我绝对不会输给他!","k0","绝对不输!","c2","恩!好了,修好了,要加油哦!"},
		{"c2","什么味道?……铁板烧!!","c1","哇……你怎么抢我的铁板烧啊?你这个怪物!","c2","你才是怪物!我什么时候抢你的铁板烧了?","c1","咦?我的铁板烧呢?","k1","已经在小怪物的肚子里了!","c2","嘿嘿嘿嘿,我叫小怪,你也喜欢吃铁板烧?","c1","当然,那是我的最爱!我叫嘟嘟.","c2","呜呜呜……真是遇到知音了!","c1","你的油嘴碰到我的衣服了……","k1","呃……好脏好脏!","c2","嘿嘿,刚刚抢了你的铁板烧不过告诉你个重要的消息吧","c1","什么消息?","c2","卡丁车的安全性越高,受到攻击的眩晕时间就越短,还可以撞晕安全性比自己低的卡丁车哦!","c1","真是不错!","k1","不错不错!"},
		{"c1","我突然闻到一股穷酸味……","k1","?嗅嗅……","c1","哇!就是你了!","c0","你干什么?放开我!","c1","你是穷人,对不对?对不对?","c0","放开!","c1","不要生气嘛,你真的是穷人?","c0","穷人怎么样?穷人都靠自己的劳动生活,你们全部为富不仁!","k1","嘟嘟为富不仁!嘟嘟为富不仁!","c1","去去!我可没有为富不仁!我会救济穷人的!","c0","哼!"},
		{"k1","下面就是森林赛了","c1","是啊,我们一定要赢!","k1","你真有把握?","c1","只要一想到贫民窟里孩子们的眼睛我就……","k1","哎……","c1","为什么世界上有那么多穷人呢?","k1","还是去求老爷吧,说不定……","c1","别想了,爸爸对自己都吝啬得可以,他不会给贫民窟捐一分钱的.","k1","少爷,我们一定要赢!","c1","对!有了这50万,贫民窟的生活就会慢慢好起来!","k1","一定!我们一定要赢!"},
		{"c1","恩?怎么有女孩子在哭?","c0","呜呜呜……我怎么有脸回去见村民们啊","c1","发生了什么事?","c0","村里的水已经喝光了,村民们都等着我拿奖金回去打井呢,我……我却输了……","c1","这样啊……","k1","嘟嘟,帮帮小米吧","c1","那贫民窟?","c0","哼,富人最是吝啬!怪只怪我技不如人!","k1","你误会了,嘟嘟参加比赛是为了贫民窟的人们","c1","这样吧,如果我赢了奖金分你一半好吗?","c0","真的?真的可以吗?","c1","当然可以,这样贫民窟的人有粮食吃,你们村也能有水用.","c0","谢谢!谢谢你!","c1","哈哈,没什么的.","c0","之前……我误会你了,还以为你和其他的富人一样……","c1","嘿嘿也是我不好,口无遮拦的,惹你生气.","c0","呵呵,我们可以做好朋友吗?我想介绍你给村民们认识,他们一定会喜欢你的.","c1","恩!好朋友!等我赢了比赛我带你去看我的秘密基地.","k1","小米、嘟嘟、好朋友、秘密基地!","c0","恩!呵呵,比赛要加油哦!你一定会赢的!","c1","一定!为了贫民窟,为了水井,还有为了小米,一定要赢!"},
		{"c1","那是什么东西?","c2","你才是东西呢!","c1","哇!原来是活的!","k2","好臭好臭!","c2","??哈,是臭豆腐!","c1","哪里哪里?你别全吃光了,给我留点!","c2","你也喜欢吃?","c1","当然!只是很难吃到,也只有你们穷人才能想吃就吃.","c2","什么穷人富人的,这串给你.","c1","哇!够意思,就凭这串臭豆腐我们是朋友了!","k2","我快不行了……臭死了……","c2","一点都不像是我的车!","c1","就是就是,喂它吃一口它就不喊了","k2","救命啊……"},
		{"k2","怎么不吃了?你不是最喜欢吃铁板烧的吗?","c2","我……我……呜呜……","k2","又想爷爷了?","c2","从小别人欺负我是怪物的时候,爷爷都会出来保护我……","k2","爷爷还是镇里最棒的厨师!","c2","恩……爷爷做的铁板烧最好吃了!","k2","爷爷也最会修理车子,我每次不舒服了爷爷总有办法.","c2","我们一定要赢了比赛,购回爷爷的农场!","k2","恩!一定要赢!","c2","我从小在那片农场长大,那里到处都有爷爷的味道!","k2","能购回农场奶奶也会很高兴的.","c2","恩!等拿了奖金我们再回去吃奶奶做的糕点!"},
		{"c0","呀……怪物!","c2","你才是怪物呢","c0","还会说话……你是什么人?","c2","我是小怪,你是谁?","c0","哇……别在吃东西的时候说话!我是小米","c2","怎么从来没见过你吃东西?你不用吃东西吗?","c0","你怎么能不停地吃?","c2","美食是我最大的追求!哈哈……我要吃尽天下美食!","c0","哼,这是赛场,不是饭店!","c2","我就是来比赛的,能得冠军的话就不愁买不起美食了!","c0","你赢的话50万要全部拿来买吃的?","c2","(心理活动)我才不告诉你实情!","c2","当然,我要买下全世界的铁板烧!"},
		{"c1","嗨~小怪~我给你拿了烤玉米哦","c2","哈哈……真有你的!快拿来快拿来","k2","吃好了记得洗手!!!","c1","恭喜你啊,能够进入决赛,真是太棒了!","c2","嘿嘿……这个烤玉米还真好吃","c1","好吃吧,这是我家专用厨师烤的,用的是秘制酱哦","c2","专用厨师?秘制酱?","c1","既然我们是朋友了,你可以随时来我家吃好东西!","c2","啊哈~真的?真的?","c1","那当然,但是我有个小小的条件","c2","条件?快说快说我什么条件都会答应的!","c1","那就是如果你赢得了比赛,50万奖金要给我,反正你是拿来买吃的东西","k2","不行不行!","c2","对不起,我欺骗了你……","c1","欺骗?","c2","其实我参加比赛是为了能有钱购回爷爷的农场,那是爷爷给我和奶奶留下的唯一的东西……","c1","这样啊!怎么不早告诉我呢?","c2","对不起……","c1","嗨,没什么,那小怪一定要赢哦!一定!","c2","恩!!我一定会赢的!"}
	};
	public final static String STR_PAY = "购买";
	public final static String STR_RETURN = "返回";
	/**
	 * Prices and message counts are written into the text. STR_SUCCEED_TRACK repeats the list of
	 * unlocked extras, so the two texts are edited together.
	 */
	public final static String[] STR_PAY_TRACK = {"只需支付信息费4元,需发送2条短信,2元/条(不含通信费),就可开启所有赛道和人物,附赠城市赛的无限氮气和无限防护(永久有效)"};
	public final static String[] STR_SUCCEED_TRACK = {"所有赛道和人物已开启.附赠城市赛的无限氮气和无限防护(永久有效).其他赛事的无限氮气和无限防护可以在相应赛事进行时进入游戏菜单购买."};
	public final static String[] STR_PAY_GOLD = {"拥有一辆超强性能的赛车能让你轻松赢得对手,只需支付信息费2元,需发送1条短信,2元/条(不含通信费),即可获得50000金币提升您的赛车性能."};
	public final static String[] STR_SUCCEED_GOLD = {"您已购买50000金币"};
	/**
	 * Two pieces with a gap between them: entry 0 ends at the word for "unlock", and entry 1
	 * starts with the possessive that follows a name. The sentence is complete only once something
	 * is placed between them. STR_SUCCEED_POWER, STR_PAY_SHIELD and STR_SUCCEED_SHIELD use the
	 * same two-piece layout.
	 */
	public final static String[] STR_PAY_POWER = {"只需支付信息费2元,需发送1条短信,2元/条(不含通信费), 即可开启",  "的无限氮气(永久有效),让你一直拥有箭一般的速度遥遥领先其他玩家!"};
	public final static String[] STR_SUCCEED_POWER = {"您已开启",  "的无限氮气(永久有效).其他赛事的无限氮气可以在相应赛事进行时进入游戏菜单购买."};
	public final static String[] STR_PAY_SHIELD = {"只需支付信息费2元,需发送1条短信,2元/条(不含通信费), 即可开启",  "的无限防护(永久有效),让你稳稳领先,不在惧怕其他玩家对你的伤害!"};
	public final static String[] STR_SUCCEED_SHIELD = {"您已开启",  "的无限防护(永久有效).其他赛事的无限防护可以在相应赛事进行时进入游戏菜单购买."};
	
	/**
	 * Each score screen comes as a title String plus a one-element text array. STR_QQ_SCORE_DATA
	 * ends in a colon so that a number can follow it.
	 */
	public final static String STR_QQ_SCORE_TITLE = "QQ游戏积分";
	public final static String[] STR_QQ_SCORE_TEXT = { "免费上传(不含通信费)QQ游戏积分,挑战QQ手游PK台,PK英雄榜,赢取大奖!" };
	public final static String STR_QQ_SCORE_DATA = "QQ游戏积分:";
	public final static String STR_UPLOAD = "免费上传";
	public final static String STR_QQ_SCORE_PK_TITLE = "QQ手游PK台";
	public final static String[] STR_QQ_SCORE_PK_TEXT = { "可查看自己的QQ游戏积分排名,点击'手游PK台'进入." };
	public final static String STR_PK = "手游PK台";
	public final static String STR_QQ_SCORE_INPUT_TITLE = "QQ游戏积分上传";
	public final static String[] STR_QQ_SCORE_INPUT_TEXT = { "请输入您的QQ号,参与QQ游戏积分榜排名." };
	public final static String STR_QQ_SCORE_RULES_TITLE = "积分兑换规则";
	public final static String[] STR_QQ_SCORE_RULES_TEXT = { "每个赛道(第一个赛道除外)的冠军可以获得3点积分" };
	/**
	 * Five labels: four track-champion entries followed by a running best.
	 */
	public final static String[] STR_QQ_SCORE_RULES_DATA = { "城市赛冠军", "晚霞赛冠军",
			"森林赛冠军", "沙漠赛冠军", "累计最高分" };

	/**
	 * Two promotional title and text pairs, which share STR_DOWNLOAD as their action label.
	 */
	public final static String STR_MOREGAME1_TITLE = "世界杯之路-2009";
	public final static String[] STR_MOREGAME1_TEXT = {
			"免费下载(不含通信费)世界杯之路-2009.别具匠心的实况解说以及华丽的动画表现,让您体验世界杯的狂热与激情!" };
	public final static String STR_DOWNLOAD = "下载";
	public final static String STR_MOREGAME2_TITLE = "吸血鬼之恶魔城堡";
	public final static String[] STR_MOREGAME2_TEXT = {
			"免费下载(不含通信费)吸血鬼之恶魔城堡.吸血鬼再次复活!无畏的年轻情侣感受到了邪恶的蠢动!" };

	// 赛道属性
	public final static int LEVEL_AMOUNT = 12;
	/**
	 * TRACK_AMOUNT times PLACE_AMOUNT gives LEVEL_AMOUNT: 3 × 4 = 12. Changing either one puts the
	 * twelve-entry tables (track names, laps, pass lines, AI levels) and the four-entry place
	 * tables out of step.
	 */
	public final static int TRACK_AMOUNT = 3;
	/**
	 * Four is the length of STR_PLACE, levelBG, infoColor, trackColor, skyColor, groundColor,
	 * treeTypes, MAP_COLOR and both baluster colour arrays. It is also the row count of each
	 * AI_ADJUST table and each two-level COLOR_ table.
	 */
	public final static int PLACE_AMOUNT = 4;
	public final static int TUTORIAL_AMOUNT = 10;

	/**
	 * The names run in blocks of TRACK_AMOUNT per place, in levelBG order (city, seashore, forest,
	 * desert). So track index = place × 3 + position within the place. Example: place 2 with
	 * position 2 gives 2 × 3 + 2 = 8, which is "Forest3".
	 */
	public final static String[] STR_TRACK_NAME = {"City1", "City2", "City3", "Seashore1", "Seashore2", "Seashore3", "Forest1", "Forest2", "Forest3", "Desert1", "Desert2", "Desert3"};
	public final static int[] TRACK_NBLAP = {3,3,3,3,3,3,3,3,3,3,3,3};
	/**
	 * The value falls by one per place and stays the same within a place: 4 on the three city
	 * tracks, down to 1 on the three desert tracks.
	 */
	public final static int[] TRACK_PASSLINE = {4,4,4,3,3,3,2,2,2,1,1,1};
	public final static int COUNT_START = 8;
	public final static int COUNT_GO = 50;
	public final static int COUNT_END = 64;
	public final static int ITEM_REFRESH = 100;
	public final static int ACC_TIME = 40;
	public final static int SHD_TIME = 150;
	public final static int REV_TIME = 100;
	public final static int SPD_RATIO = 600;
	public final static int ACC_RATIO = 100;
	/**
	 * The other three _POWER values are counted against this ceiling. Starting from zero, 10000 /
	 * 50 = 200 GOLD_POWER gains or 10000 / 100 = 100 SEGMENT_POWER gains reach it. At
	 * CONSUME_POWER per step, a full amount lasts 10000 / 75 = 133 whole steps.
	 */
	public final static int MAX_POWER = 10000;
	public final static int GOLD_POWER = 50;
	public final static int SEGMENT_POWER = 100;
	public final static int CONSUME_POWER = 75;

	/**
	 * Three rows, as many as the racer groups, with nine levels each. Every row rises by a fixed
	 * step: 5 in row 0 (230 to 270), 7 in row 1 (244 to 300) and 6 in row 2 (233 to 281). The top
	 * value, 300, is also the largest number among the ACTION_speed names.
	 */
	public final static int[][] LEVEL_SPD = {
			{ 230, 235, 240, 245, 250, 255, 260, 265, 270 },
			{ 244, 251, 258, 265, 272, 279, 286, 293, 300 },
			{ 233, 239, 245, 251, 257, 263, 269, 275, 281 } };
	/**
	 * Each row holds seven levels, against nine in the speed and safety tables. The rows step by
	 * 8, 6 and 5; row 1, for example, runs 20, 26, … 56. A level index shared across all three
	 * tables must stay below 7 here, or this lookup goes out of bounds.
	 */
	public final static int[][] LEVEL_ACC = {
			{ 30, 38, 46, 54, 62, 70, 78 },
			{ 20, 26, 32, 38, 44, 50, 56 },
			{ 15, 20, 25, 30, 35, 40, 45 } };
	/**
	 * Nine levels per row, each row stepping by 5. Row 2 starts highest, at 60, and reaches 100.
	 */
	public final static int[][] LEVEL_SEC = {
			{ 40, 45, 50, 55, 60, 65, 70, 75, 80 },
			{ 35, 40, 45, 50, 55, 60, 65, 70, 75 },
			{ 60, 65, 70, 75, 80, 85, 90, 95, 100 } };
	/**
	 * Eight costs, where each one from the third on is the sum of the two before it: 3000 + 5000 =
	 * 8000, 5000 + 8000 = 13000. Entry i equals UPGRADE_COST[i + 2] for i up to 5. The last two
	 * entries, 55000 and 89000, carry the same rule further.
	 */
	public final static int[] UPGRADE_COST_SMS = { 3000, 5000, 8000, 13000,
			21000, 34000, 55000, 89000 };
	/**
	 * The same sum rule, starting from 1000 and 2000: 1000, 2000, 3000, 5000, … 34000. It has
	 * eight entries, one fewer than a LEVEL_SPD or LEVEL_SEC row.
	 */
	public final static int[] UPGRADE_COST = { 1000, 2000, 3000, 5000, 8000,
		13000, 21000, 34000 };
	
	// AI
	public final static int[] AI_LEVEL_LOW = buildAiLevelLow();
	/**
	 * One entry per track index, twelve in all. At every index the low, medium and high values
	 * never decrease in that order, and the last two entries, 28 and 88, are the same in all three
	 * tables. Example: track 3 gives 3, 7 and 9.
	 */
	public final static int[] AI_LEVEL_MEDIUM = { 2, 3, 4, 7, 8, 9, 12, 13, 14,
			17, 28, 88 };
	public final static int[] AI_LEVEL_HIGH = { 3, 4, 5, 9, 10, 11, 15, 16, 17,
			21, 28, 88 };
	/**
	 * Four rows, as many as places, of six columns each. LOW values fall by 20 every two columns
	 * and by 20 per row, from 95 down to 15, and the fourth row is all zero. Example: LOW[1][2] =
	 * 55, which is 20 below both LOW[1][0] and LOW[0][2]. MEDIUM follows the same pattern with
	 * steps of 10 and only two non-zero rows. HIGH is zero throughout.
	 */
	public final static int[][] AI_ADJUST_LOW = {
		{ 95, 95, 75, 75, 55, 55 },
		{ 75, 75, 55, 55, 35, 35 },
		{ 55, 55, 35, 35, 15, 15 },
		{ 0, 0, 0, 0, 0, 0 },
	};
	public final static int[][] AI_ADJUST_MEDIUM = { 
		{ 40, 40, 30, 30, 20, 20 },
		{ 30, 30, 20, 20, 10, 10 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
	};
	public final static int[][] AI_ADJUST_HIGH = { 
		{ 0, 0, 0, 0, 0, 0 }, 
		{ 0, 0, 0, 0, 0, 0 }, 
		{ 0, 0, 0, 0, 0, 0 }, 
		{ 0, 0, 0, 0, 0, 0 },
	};
	/**
	 * Six rows with five columns each, as many columns as STR_ITEM has entries. Every row rises
	 * and ends at 100. Read as the cumulative percentages the inline note points to, an item's
	 * share is its value minus the one before it: row 0 {15, 20, 45, 50, 100} gives 15, 5, 25, 5
	 * and 50. Any edit must keep each row ascending and ending at 100.
	 */
	public final static int[][] ITEM_ASSIGN = {
		{ 15, 20, 45, 50, 100 }, //　道具出现概率
		{ 25, 35, 61, 65, 100 },
		{ 25, 50, 75, 78, 100 },
		{ 25, 50, 75, 80, 100 },
		{ 10, 45, 73,  80, 100 },
		{ 5,  55, 75,  85,100 }
	};

	// 角色帧图像偏移坐标
	public static short[][] npc_DrawPos = null;
	// 角色帧定义
	public static short[][][][] npc_Frames = null;
	// 地图帧图像偏移坐标
	public static short[][] map_DrawPos = null;
	// 地图帧定义
	public static short[][][][] map_Frames = null;

	// 类型-2
	public final static byte OBJECT_ROAD = -2; // 无图像

	// 类型-1
	public final static byte OBJECT_BALUSTER = -1; // 围栏

	// 类型+1
	public final static byte OBJECT_BUILDING_CUBE1 = 1; // 长方体1
	/**
	 * The object type codes sit in the bands marked by the headings: -2 and -1, then 1 to 6, 10 to
	 * 12, 30 to 33, and 50, with gaps between. The three cube codes each have a COLOR_CUBE table
	 * of the same number below.
	 */
	public final static byte OBJECT_BUILDING_CUBE2 = 2; // 长方体2
	public final static byte OBJECT_BUILDING_CUBE3 = 3; // 长方体3
	public final static byte OBJECT_BUILDING_PRISM1 = 4; // 三棱柱1
	public final static byte OBJECT_BUILDING_PRISM2 = 5; // 三棱柱2
	public final static byte OBJECT_BUILDING_PRISM3 = 6; // 三棱柱3

	// 类型+10
	public final static byte OBJECT_GRANDSTAND = 10; // 看台
	/**
	 * The grandstand, door and finish codes each have VERTEX_, STRIP_ and COLOR_ tables with the
	 * same name root below.
	 */
	public final static byte OBJECT_DOOR = 11; // 入口/出口
	public final static byte OBJECT_FINISH = 12; // 终点

	// 类型+30
	public final static byte OBJECT_TREE = 30; // 树
	public final static byte OBJECT_GOLD = 31; // 金币
	public final static byte OBJECT_ITEM = 32; // 道具
	public final static byte OBJECT_BANANA = 33; // 香蕉皮

	// 类型+50
	public final static byte OBJECT_CAR = 50; // CPU玩家(保留)

	// road
	public final static int nbPaintSection = 10;
	public final static int ZOOM_SCENE = 1; // 视角(暂时固定)

	// 地形高度
	public final static int ZOOM_ALTITUDE = 32;

	// 围栏
	public final static int SHOW_Baluster = 0;
	public final static int balusterL = 40;

	public final static int balusterH = 30;

	// 车手
	public final static int CAR_ANGLE_STEP_MAX = 8; // 车手拐弯偏移值：最大
	/**
	 * The turning step ranges between 6 and CAR_ANGLE_STEP_MAX (8). A collision uses the larger
	 * CAR_ANGLE_STEP_COLLIDE, which is 10.
	 */
	public final static int CAR_ANGLE_STEP_MIN = 6; // 车手拐弯偏移值：最小
	public final static int CAR_ANGLE_STEP_UNIT = 50; // 顶点到达此路段的像素值

	/**
	 * Read as the percentage of speed kept, as its note says: a car at 240 keeps 240 × 95 / 100 =
	 * 228 after one collision. After a second collision it keeps 228 × 95 / 100 = 216, because
	 * integer division drops the fraction.
	 */
	public final static int CAR_COLLIDE_CON = 95; // 车手碰撞时保留速度比
	public final static int CAR_ANGLE_STEP_COLLIDE = 10; // 车手碰撞偏移值

	public final static int CAR_AITIME_PERSEGMENT = 1; // AI车处理一路段所需时间(帧)
	/**
	 * Four matches the four numbered turn actions per direction in each racer action block,
	 * Right_turn_1 to _4 and Left_turn_1 to _4.
	 */
	public final static int CAR_TEXTURE_ANGLES = 4; // 车手拐弯纹理类型（根据角度划分）

	// 背景
	public final static String[] levelBG = { "bg_city", "bg_seashore",
		"bg_forest", "bg_desert"};

	/**
	 * One value per place. Entries 0, 1 and 3 are equal; only index 2 differs.
	 */
	public final static int[] infoColor = { 0xffff00, 0xffff00, 0xfc1fff,
		0xffff00};

	/**
	 * Two values per place, in levelBG order, as the trailing notes mark.
	 */
	public final static int[][] trackColor = { { 0xb0b077, 0xe7e7cc }, // city
		{ 0x7f4a5e, 0x742a5d }, // seashore
		{ 0xcce8e6, 0x75b2ae }, // forest
		{ 0xbea05f, 0xecdfc1 } // desert
	};

	/**
	 * skyColor, groundColor and both baluster arrays each hold one value per place, in levelBG
	 * order.
	 */
	public final static int[] skyColor = { 0x06a1ff, 0x0b76fd, 0x078977,
		0x0040ff };

	public final static int[] groundColor = { 0x709a1e, 0x342c5d, 0x00aa52,
		0xd68814 };
	public final static int[] blusterColor1 = { 0xe8980c, 0x4e198d, 0xb35800,
		0x6300ff };
	public final static int[] blusterColor2 = { 0xffc027, 0x622da1, 0xffa801,
		0xa16df4 };
	
	/**
	 * buildTreeTypes sets this to {0, 1, 2, 3}, one entry per place, each equal to its index.
	 * ACTOR_City_tree to ACTOR_Desert_tree run from 2 to 5 in the same place order, so place p
	 * lines up with actor 2 + p.
	 */
	public final static int[] treeTypes = buildTreeTypes();

	/**
	 * Starts from a new int array, whose slots are already zero, so index 0 stays 0 without being
	 * assigned. Indices 1 to 9 are set to their own index and the last two get 28 and 88, giving
	 * {0, 1, … 9, 28, 88}. Each call returns a new array, so writes to AI_LEVEL_LOW do not reach
	 * the result of a later call.
	 */
	static int[] buildAiLevelLow() {
		int[] aiLevelLow = new int[12];
		aiLevelLow[1] = 1;
		aiLevelLow[2] = 2;
		aiLevelLow[3] = 3;
		aiLevelLow[4] = 4;
		aiLevelLow[5] = 5;
		aiLevelLow[6] = 6;
		aiLevelLow[7] = 7;
		aiLevelLow[8] = 8;
		aiLevelLow[9] = 9;
		aiLevelLow[10] = 28;
		aiLevelLow[11] = 88;
		return aiLevelLow;
	}

	/**
	 * Index 0 keeps the array's default of 0, so the result is {0, 1, 2, 3}.
	 */
	static int[] buildTreeTypes() {
		int[] treeTypes = new int[4];
		treeTypes[1] = 1;
		treeTypes[2] = 2;
		treeTypes[3] = 3;
		return treeTypes;
	}

	// 纹理配色
	public final static int[][] COLOR_CUBE1 = { // 长方体1
		{ 0xfefd69, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xa0ee18,
		0x14a609, 0x36b50a, 0x67c908, 0xfefc01, 0xe97201, 0xea8f35,
		0xfed001, 0xfefd69 },
		{ 0xd069fe, 0xb001fe, 0x2c01e9, 0x5935ea, 0x8401fe, 0xee18df,
		0xa60943, 0xb50a69, 0xc908a0, 0xb001fe, 0x2c01e9, 0x5935ea,
		0x8401fe, 0xd069fe },
		{ 0xfefd69, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xa0ee18,
		0x14a609, 0x36b50a, 0x67c908, 0xfefc01, 0xe97201, 0xea8f35,
		0xfed001, 0xfefd69 },
		{ 0xfefd69, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xa0ee18,
		0x14a609, 0x36b50a, 0x67c908, 0xfefc01, 0xe97201, 0xea8f35,
		0xfed001, 0xfefd69 } };

	/**
	 * Four rows, one per place, of fourteen entries each, the length of STRIP_CUBE. Rows 0, 2 and
	 * 3 are identical, and the same holds in COLOR_CUBE1, COLOR_CUBE3 and COLOR_DOOR. In every row
	 * of the three cube tables, entries 9 to 12 repeat entries 1 to 4 and entry 13 repeats entry
	 * 0. Paired with STRIP_CUBE by index, the top and bottom faces therefore share a colour, and
	 * the upper and lower side bands match face for face.
	 */
	public final static int[][] COLOR_CUBE2 = { // 长方体2
		{ 0xf2f885, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xfffd20,
		0xf05300, 0xff9e00, 0xfed700, 0xfed28e, 0xcc330f, 0xde471c,
		0xf86851, 0xf2f885 },
		{ 0x67d7f5, 0x3bb7f1, 0x07485f, 0xd13fac, 0x175a92, 0xe461ac,
		0x943285, 0x0b547a, 0xe94fb9, 0x3bb7f1, 0x07485f, 0xd13fac,
		0x175a92, 0x67d7f5 },
		{ 0xf2f885, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xfffd20,
		0xf05300, 0xff9e00, 0xfed700, 0xfed28e, 0xcc330f, 0xde471c,
		0xf86851, 0xf2f885 },
		{ 0xf2f885, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xfffd20,
		0xf05300, 0xff9e00, 0xfed700, 0xfed28e, 0xcc330f, 0xde471c,
		0xf86851, 0xf2f885 } };

	public final static int[][] COLOR_CUBE3 = { // 长方体3
		{ 0x97ffcc, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0xd898fd,
		0x7b32d6, 0x9240f9, 0xa55dff, 0x5dffde, 0x09b274, 0x0ecc94,
		0x24dcc4, 0x97ffcc },
		{ 0xf1a891, 0xfe9aa8, 0xa41e92, 0xc22897, 0xf16eba, 0xff4d2a,
		0xe20091, 0xff0054, 0xfe0005, 0xfe9aa8, 0xa41e92, 0xc22897,
		0xf16eba, 0xf1a891 },
		{ 0x97ffcc, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0xd898fd,
		0x7b32d6, 0x9240f9, 0xa55dff, 0x5dffde, 0x09b274, 0x0ecc94,
		0x24dcc4, 0x97ffcc },
		{ 0x97ffcc, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0xd898fd,
		0x7b32d6, 0x9240f9, 0xa55dff, 0x5dffde, 0x09b274, 0x0ecc94,
		0x24dcc4, 0x97ffcc } };

	/**
	 * Six entries per row, matching the six faces in STRIP_GRANDSTAND. Rows 2 and 3 are identical,
	 * and row 0 differs from them only at index 1.
	 */
	public final static int[][] COLOR_GRANDSTAND = { // 看台
		{ 0xa28bf8, 0xa28bf8, 0x795edd, 0xac75f7, 0x491392, 0x4c30b2 },
		{ 0xf38069, 0xf38069, 0xe75039, 0xf58c4e, 0x9f1103, 0x9f1103 },
		{ 0xa28bf8, 0x8476c9, 0x795edd, 0xac75f7, 0x491392, 0x4c30b2 },
		{ 0xa28bf8, 0x8476c9, 0x795edd, 0xac75f7, 0x491392, 0x4c30b2 } };

	/**
	 * Fourteen entries per row, one for each STRIP_DOOR quad by position.
	 */
	public final static int[][] COLOR_DOOR = { // 入口/出口
		{ 0x9fff81, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x54ff84,
		0x54ff84, 0x54ff84, 0x19cb5f, 0x099a4b, 0x19cb5f, 0x19cb5f,
		0x9fff81, 0x9fff81 },
		{ 0x8eb3ff, 0x8c5cff, 0x8c5cff, 0x8c5cff, 0x5c09e8, 0x8c5cff,
		0x8c5cff, 0x8c5cff, 0x5c09e8, 0x4c00b3, 0x5c09e8, 0x5c09e8,
		0x8eb3ff, 0x8eb3ff },
		{ 0x9fff81, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x54ff84,
		0x54ff84, 0x54ff84, 0x19cb5f, 0x099a4b, 0x19cb5f, 0x19cb5f,
		0x9fff81, 0x9fff81 },
		{ 0x9fff81, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x54ff84,
		0x54ff84, 0x54ff84, 0x19cb5f, 0x099a4b, 0x19cb5f, 0x19cb5f,
		0x9fff81, 0x9fff81 } };

	/**
	 * Ten entries, as many as STRIP_FINISH has quads. In that order, entries 0 and 1 share one
	 * value for the two posts. Entries 2 to 9 alternate so that the grid cells form a checker:
	 * column 0 takes 0 for the lower cell and 0xffffff for the upper, column 1 the reverse, and so
	 * on.
	 */
	public final static int[] COLOR_FINISH = buildColorFinish(); // 终点
	/**
	 * Writes all ten slots in index order; the zero writes repeat the default of a new int array.
	 */
	static int[] buildColorFinish() {
		int[] colorFinish = new int[10];
		colorFinish[0] = 0x523203;
		colorFinish[1] = 0x523203;
		colorFinish[2] = 0;
		colorFinish[3] = 0xffffff;
		colorFinish[4] = 0xffffff;
		colorFinish[5] = 0;
		colorFinish[6] = 0;
		colorFinish[7] = 0xffffff;
		colorFinish[8] = 0xffffff;
		colorFinish[9] = 0;
		return colorFinish;
	}

	// 竞技场配色
	public final static int[] MAP_COLOR = { 0x5c7a7a, 0xa8f6ff, 0x5e1f82,
		0x9eb1d1 };

	// 常用尺寸
	public final static int UNIT = 80;
	/**
	 * U_S3 equals UNIT times the square root of 3 with the fraction dropped: 80 × 1.732 = 138.56,
	 * giving 138. Half of it, 69, is the z offset of the side corners in VERTEX_PRISM, whose x
	 * offsets are 40 (UNIT / 2) and 80 (UNIT).
	 */
	public final static int U_S3 = 138;
	/**
	 * These widths and heights are the full sizes behind the literals in VERTEX_CUBE1 and
	 * VERTEX_CUBE2. Each vertex uses half a width as ±x and ±z, and a height as y. Example:
	 * LINE2_W_2 = 73 halves to 36 in integer division, the 36 found in VERTEX_CUBE2's third ring.
	 */
	public final static int TOP_W = 80;
	public final static int BOTTOM_W = 60;
	public final static int WHOLE_H = 200;
	public final static int LINE1_H = 65;
	public final static int LINE2_H = 40;
	public final static int LINE1_W = 66;
	public final static int LINE2_W = 64;
	public final static int LINE1_H_2 = 160;
	public final static int LINE2_H_2 = 135;
	public final static int LINE1_W_2 = 76;
	public final static int LINE2_W_2 = 73;
	/**
	 * VERTEX_DOOR's literals come from the door sizes by the same halving: 130 / 2 = 65 and 80 / 2
	 * = 40 in x, and 150 / 2 = 75 in z. The heights 110 and 70 are used as they are.
	 */
	public final static int DOOR_OUT_W = 130;
	public final static int DOOR_OUT_H = 110;
	public final static int DOOR_IN_W = 80;
	public final static int DOOR_IN_H = 70;
	public final static int DOOR_L = 150;
	/**
	 * FINISH_W / 2 = 45 is the half width of the flag area. The area starts at FINISH_H = 64 and
	 * tops out at 64 + FINISH_FLAG_H = 104. The posts add FINISH_POLE_W to reach ±48.
	 */
	public final static int FINISH_W = 90;
	public final static int FINISH_H = 64;
	public final static int FINISH_FLAG_H = 40;
	public final static int FINISH_POLE_W = 3;

	// 常用顶点顺序
	public final static int[][] VERTEX_CUBE1 = buildVertexCube1(); // 长方体1

	/**
	 * Sixteen vertices in four rings of four, top ring first. Each ring runs (+x, +z), (+x, −z),
	 * (−x, −z), (−x, +z), at heights 200, 65, 40 and 0, with half widths 40, 33, 32 and 30. The
	 * shape therefore narrows from the top toward the base. STRIP_CUBE's indices depend on this
	 * ring order.
	 */
	public static int[][] buildVertexCube1() {
		int[][] vertexCube1 = new int[16][];
		vertexCube1[0] = new int[] { 40, 200, 40 };
		vertexCube1[1] = new int[] { 40, 200, -40 };
		vertexCube1[2] = new int[] { -40, 200, -40 };
		vertexCube1[3] = new int[] { -40, 200, 40 };
		vertexCube1[4] = new int[] { 33, 65, 33 };
		vertexCube1[5] = new int[] { 33, 65, -33 };
		vertexCube1[6] = new int[] { -33, 65, -33 };
		vertexCube1[7] = new int[] { -33, 65, 33 };
		vertexCube1[8] = new int[] { 32, 40, 32 };
		vertexCube1[9] = new int[] { 32, 40, -32 };
		vertexCube1[10] = new int[] { -32, 40, -32 };
		vertexCube1[11] = new int[] { -32, 40, 32 };
		vertexCube1[12] = new int[] { 30, 0, 30 };
		vertexCube1[13] = new int[] { 30, 0, -30 };
		vertexCube1[14] = new int[] { -30, 0, -30 };
		vertexCube1[15] = new int[] { -30, 0, 30 };
		return vertexCube1;
	}

	/**
	 * Initialized when its turn comes in declaration order. The builder that follows is a method,
	 * so declaring it after the field causes no problem.
	 */
	public final static int[][] VERTEX_CUBE2 = buildVertexCube2(); // 长方体2

	/**
	 * Uses the same ring layout as VERTEX_CUBE1, but the middle rings are raised to 160 and 135
	 * and widened to half widths 38 and 36. STRIP_CUBE's ring indexing therefore fits both shapes.
	 */
	public static int[][] buildVertexCube2() {
		int[][] vertexCube2 = new int[16][];
		vertexCube2[0] = new int[] { 40, 200, 40 };
		vertexCube2[1] = new int[] { 40, 200, -40 };
		vertexCube2[2] = new int[] { -40, 200, -40 };
		vertexCube2[3] = new int[] { -40, 200, 40 };
		vertexCube2[4] = new int[] { 38, 160, 38 };
		vertexCube2[5] = new int[] { 38, 160, -38 };
		vertexCube2[6] = new int[] { -38, 160, -38 };
		vertexCube2[7] = new int[] { -38, 160, 38 };
		vertexCube2[8] = new int[] { 36, 135, 36 };
		vertexCube2[9] = new int[] { 36, 135, -36 };
		vertexCube2[10] = new int[] { -36, 135, -36 };
		vertexCube2[11] = new int[] { -36, 135, 36 };
		vertexCube2[12] = new int[] { 30, 0, 30 };
		vertexCube2[13] = new int[] { 30, 0, -30 };
		vertexCube2[14] = new int[] { -30, 0, -30 };
		vertexCube2[15] = new int[] { -30, 0, 30 };
		return vertexCube2;
	}

	// polys
	public final static int[][] STRIP_CUBE = buildStripCube();

	/**
	 * Fourteen quads over the four rings. Index 0 is the top ring; 1 to 4 join ring 0 to ring 1, 5
	 * to 8 join ring 1 to ring 2, and 9 to 12 join ring 2 to ring 3. Index 13 is the bottom ring.
	 * Each side quad takes two vertices of one ring and the same two positions one ring down: {1,
	 * 5, 6, 2} is vertices 1 and 2 with 5 and 6, four places on.
	 */
	static int[][] buildStripCube() {
		int[][] stripCube = new int[14][];
		stripCube[0] = new int[] { 0, 1, 2, 3 };
		stripCube[1] = new int[] { 1, 5, 6, 2 };
		stripCube[2] = new int[] { 2, 6, 7, 3 };
		stripCube[3] = new int[] { 3, 7, 4, 0 };
		stripCube[4] = new int[] { 0, 4, 5, 1 };
		stripCube[5] = new int[] { 5, 9, 10, 6 };
		stripCube[6] = new int[] { 6, 10, 11, 7 };
		stripCube[7] = new int[] { 7, 11, 8, 4 };
		stripCube[8] = new int[] { 4, 8, 9, 5 };
		stripCube[9] = new int[] { 9, 13, 14, 10 };
		stripCube[10] = new int[] { 10, 14, 15, 11 };
		stripCube[11] = new int[] { 11, 15, 12, 8 };
		stripCube[12] = new int[] { 8, 12, 13, 9 };
		stripCube[13] = new int[] { 12, 13, 14, 15 };
		return stripCube;
	}

	public final static int[][] VERTEX_DOOR = buildVertexDoor(); // 入口/出口

	/**
	 * An outer box (vertices 0 to 7, half width 65, height 110) and an inner opening (vertices 8
	 * to 15, half width 40, height 70). Both share z = ±75, so the two ends lie in the same
	 * planes.
	 */
	public static int[][] buildVertexDoor() {
		int[][] vertexDoor = new int[16][];
		vertexDoor[0] = new int[] { 65, 110, 75 };
		vertexDoor[1] = new int[] { 65, 110, -75 };
		vertexDoor[2] = new int[] { -65, 110, -75 };
		vertexDoor[3] = new int[] { -65, 110, 75 };
		vertexDoor[4] = new int[] { 65, 0, 75 };
		vertexDoor[5] = new int[] { 65, 0, -75 };
		vertexDoor[6] = new int[] { -65, 0, -75 };
		vertexDoor[7] = new int[] { -65, 0, 75 };
		vertexDoor[8] = new int[] { 40, 70, 75 };
		vertexDoor[9] = new int[] { 40, 70, -75 };
		vertexDoor[10] = new int[] { -40, 70, -75 };
		vertexDoor[11] = new int[] { -40, 70, 75 };
		vertexDoor[12] = new int[] { 40, 0, 75 };
		vertexDoor[13] = new int[] { 40, 0, -75 };
		vertexDoor[14] = new int[] { -40, 0, -75 };
		vertexDoor[15] = new int[] { -40, 0, 75 };
		return vertexDoor;
	}

	public final static int[][] STRIP_DOOR = buildStripDoor();

	/**
	 * Fourteen quads. Quad 0 is the roof, and 8 and 4 are the outer walls at x = ±65. Each end
	 * face is split into two jambs and a lintel around the opening: 1 to 3 at z = −75 and 5 to 7
	 * at z = +75. Quad 9 is the tunnel ceiling at y = 70, 10 and 11 are the tunnel walls at x =
	 * ±40, and 12 and 13 are floor strips beside the opening. No quad covers the floor of the
	 * opening itself.
	 */
	static int[][] buildStripDoor() {
		int[][] stripDoor = new int[14][];
		stripDoor[0] = new int[] { 0, 1, 2, 3 };
		stripDoor[1] = new int[] { 1, 5, 13, 9 };
		stripDoor[2] = new int[] { 1, 9, 10, 2 };
		stripDoor[3] = new int[] { 10, 14, 6, 2 };
		stripDoor[4] = new int[] { 2, 6, 7, 3 };
		stripDoor[5] = new int[] { 3, 7, 15, 11 };
		stripDoor[6] = new int[] { 3, 11, 8, 0 };
		stripDoor[7] = new int[] { 8, 12, 4, 0 };
		stripDoor[8] = new int[] { 0, 4, 5, 1 };
		stripDoor[9] = new int[] { 8, 9, 10, 11 };
		stripDoor[10] = new int[] { 8, 12, 13, 9 };
		stripDoor[11] = new int[] { 10, 14, 15, 11 };
		stripDoor[12] = new int[] { 4, 5, 13, 12 };
		stripDoor[13] = new int[] { 15, 14, 6, 7 };
		return stripDoor;
	}

	public final static int[][] VERTEX_FINISH = buildVertexFinish(); // 终点

	/**
	 * All 21 vertices lie in the plane z = 0. Vertices 0 and 1 are the inner feet at x = ±45.
	 * Vertices 2 to 16 form a grid of three rows (y = 64, 84, 104) by five columns (x = 45, 22, 0,
	 * −22, −45), indexed 2 + row × 5 + column. Example: row 2, column 1 gives 13, which is {22,
	 * 104, 0}. Vertices 17 to 20 are the outer post corners at x = ±48.
	 */
	static int[][] buildVertexFinish() {
		int[][] vertexFinish = new int[21][];
		vertexFinish[0] = new int[] { 45, 0, 0 };
		vertexFinish[1] = new int[] { -45, 0, 0 };
		vertexFinish[2] = new int[] { 45, 64, 0 };
		vertexFinish[3] = new int[] { 22, 64, 0 };
		vertexFinish[4] = new int[] { 0, 64, 0 };
		vertexFinish[5] = new int[] { -22, 64, 0 };
		vertexFinish[6] = new int[] { -45, 64, 0 };
		vertexFinish[7] = new int[] { 45, 84, 0 };
		vertexFinish[8] = new int[] { 22, 84, 0 };
		vertexFinish[9] = new int[] { 0, 84, 0 };
		vertexFinish[10] = new int[] { -22, 84, 0 };
		vertexFinish[11] = new int[] { -45, 84, 0 };
		vertexFinish[12] = new int[] { 45, 104, 0 };
		vertexFinish[13] = new int[] { 22, 104, 0 };
		vertexFinish[14] = new int[] { 0, 104, 0 };
		vertexFinish[15] = new int[] { -22, 104, 0 };
		vertexFinish[16] = new int[] { -45, 104, 0 };
		vertexFinish[17] = new int[] { 48, 0, 0 };
		vertexFinish[18] = new int[] { 48, 104, 0 };
		vertexFinish[19] = new int[] { -48, 104, 0 };
		vertexFinish[20] = new int[] { -48, 0, 0 };
		return vertexFinish;
	}

	public final static int[][] STRIP_FINISH = buildStripFinish();

	/**
	 * Quads 0 and 1 are the posts, each running from the ground to y = 104 between x = ±45 and
	 * ±48. Quads 2 to 9 are the eight grid cells, taken column by column from x = 45, with the
	 * lower cell (y 64 to 84) before the upper (84 to 104). Example: quad 5, {8, 13, 14, 9}, is
	 * the upper cell of the second column.
	 */
	static int[][] buildStripFinish() {
		int[][] stripFinish = new int[10][];
		stripFinish[0] = new int[] { 0, 17, 18, 12 };
		stripFinish[1] = new int[] { 20, 1, 16, 19 };
		stripFinish[2] = new int[] { 2, 7, 8, 3 };
		stripFinish[3] = new int[] { 7, 12, 13, 8 };
		stripFinish[4] = new int[] { 3, 8, 9, 4 };
		stripFinish[5] = new int[] { 8, 13, 14, 9 };
		stripFinish[6] = new int[] { 4, 9, 10, 5 };
		stripFinish[7] = new int[] { 9, 14, 15, 10 };
		stripFinish[8] = new int[] { 5, 10, 11, 6 };
		stripFinish[9] = new int[] { 10, 15, 16, 11 };
		return stripFinish;
	}

	public final static int[][] VERTEX_PRISM = buildVertexPrism(); // 三棱柱

	/**
	 * Seven vertices at y = 240 and the same seven at y = 0, offset by 7. Each set is a centre
	 * followed by six corners: (40, 69), (80, 0), (40, −69), (−40, −69), (−80, 0), (−40, 69) in x
	 * and z, all about 80 from the centre.
	 */
	static int[][] buildVertexPrism() {
		int[][] vertexPrism = new int[14][];
		vertexPrism[0] = new int[] { 0, 240, 0 };
		vertexPrism[1] = new int[] { 40, 240, 69 };
		vertexPrism[2] = new int[] { 80, 240, 0 };
		vertexPrism[3] = new int[] { 40, 240, -69 };
		vertexPrism[4] = new int[] { -40, 240, -69 };
		vertexPrism[5] = new int[] { -80, 240, 0 };
		vertexPrism[6] = new int[] { -40, 240, 69 };
		vertexPrism[7] = new int[] { 0, 0, 0 };
		vertexPrism[8] = new int[] { 40, 0, 69 };
		vertexPrism[9] = new int[] { 80, 0, 0 };
		vertexPrism[10] = new int[] { 40, 0, -69 };
		vertexPrism[11] = new int[] { -40, 0, -69 };
		vertexPrism[12] = new int[] { -80, 0, 0 };
		vertexPrism[13] = new int[] { -40, 0, 69 };
		return vertexPrism;
	}

	public final static int[][] STRIP_PRISM = buildStripPrism();

	/**
	 * Twelve quads. Quads 0 to 2 cover the top as three fan quads from centre 0. Quads 3 to 5 do
	 * the same for the bottom from centre 7, with the corner order reversed. Quads 6 to 11 are the
	 * six side faces, each joining top corners k and k + 1 to the bottom corners 7 places on.
	 */
	static int[][] buildStripPrism() {
		int[][] stripPrism = new int[12][];
		stripPrism[0] = new int[] { 0, 1, 2, 3 };
		stripPrism[1] = new int[] { 0, 3, 4, 5 };
		stripPrism[2] = new int[] { 0, 5, 6, 1 };
		stripPrism[3] = new int[] { 7, 10, 9, 8 };
		stripPrism[4] = new int[] { 7, 12, 11, 10 };
		stripPrism[5] = new int[] { 7, 8, 13, 12 };
		stripPrism[6] = new int[] { 1, 8, 9, 2 };
		stripPrism[7] = new int[] { 2, 9, 10, 3 };
		stripPrism[8] = new int[] { 3, 10, 11, 4 };
		stripPrism[9] = new int[] { 4, 11, 12, 5 };
		stripPrism[10] = new int[] { 5, 12, 13, 6 };
		stripPrism[11] = new int[] { 6, 13, 8, 1 };
		return stripPrism;
	}

	public final static int[][] VERTEX_GRANDSTAND = buildVertexGrandstand(); // 看台

	/**
	 * A box with half width 40 in x and 80 in z. Its top edge is 80 high at z = +80 and 20 high at
	 * z = −80, so the upper face slopes. Vertices 4 to 7 sit on the ground directly below 0 to 3.
	 */
	static int[][] buildVertexGrandstand() {
		int[][] vertexGrandstand = new int[8][];
		vertexGrandstand[0] = new int[] { 40, 80, 80 };
		vertexGrandstand[1] = new int[] { 40, 20, -80 };
		vertexGrandstand[2] = new int[] { -40, 20, -80 };
		vertexGrandstand[3] = new int[] { -40, 80, 80 };
		vertexGrandstand[4] = new int[] { 40, 0, 80 };
		vertexGrandstand[5] = new int[] { 40, 0, -80 };
		vertexGrandstand[6] = new int[] { -40, 0, -80 };
		vertexGrandstand[7] = new int[] { -40, 0, 80 };
		return vertexGrandstand;
	}

	public final static int[][] STRIP_GRANDSTAND = buildStripGrandstand();

	/**
	 * Six faces: the sloped top (0), the bottom with its corner order reversed (1), the low end at
	 * z = −80 (2), the side at x = −40 (3), the high end at z = +80 (4) and the side at x = +40
	 * (5).
	 */
	static int[][] buildStripGrandstand() {
		int[][] stripGrandstand = new int[6][];
		stripGrandstand[0] = new int[] { 0, 1, 2, 3 };
		stripGrandstand[1] = new int[] { 4, 7, 6, 5 };
		stripGrandstand[2] = new int[] { 1, 5, 6, 2 };
		stripGrandstand[3] = new int[] { 2, 6, 7, 3 };
		stripGrandstand[4] = new int[] { 0, 3, 7, 4 };
		stripGrandstand[5] = new int[] { 0, 4, 5, 1 };
		return stripGrandstand;
	}

	public final static int[][] VERTEX_TRIANGLE = buildVertexTriangle(); // 道具

	/**
	 * One upright triangle in the z = 0 plane, 10 wide at its base and 20 tall. STRIP_TRIANGLE
	 * lists its three indices as one three-entry polygon, unlike the four-entry quads elsewhere.
	 */
	static int[][] buildVertexTriangle() {
		int[][] vertexTriangle = new int[3][];
		vertexTriangle[0] = new int[] { -5, 0, 0 };
		vertexTriangle[1] = new int[] { 5, 0, 0 };
		vertexTriangle[2] = new int[] { 0, 20, 0 };
		return vertexTriangle;
	}

	public final static int[][] STRIP_TRIANGLE = buildStripTriangle();

	static int[][] buildStripTriangle() {
		int[][] stripTriangle = new int[1][];
		stripTriangle[0] = new int[] { 0, 1, 2 };
		return stripTriangle;
	}

	public final static int[][] VERTEX_CAR = buildVertexCar(); // 车手

	/**
	 * Three vertices laid out like VERTEX_TRIANGLE but larger: 16 wide at the base and 96 tall.
	 */
	static int[][] buildVertexCar() {
		int[][] vertexCar = new int[3][];
		vertexCar[0] = new int[] { -8, 0, 0 };
		vertexCar[1] = new int[] { 8, 0, 0 };
		vertexCar[2] = new int[] { 0, 96, 0 };
		return vertexCar;
	}

	/**
	 * Seven scale steps, largest first. The numbers in the racer actor names and the banana action
	 * names follow these values. With seven actors per racer, actor id = racer × 7 + scale index.
	 * Example: racer 1 at scale index 3 (65) gives 7 + 3 = 10, which is ACTOR_boy_65.
	 */
	public final static int[] SCALE = { 100, 90, 80, 65, 40, 20, 10 };

	// 声音
	public final static String SOUND_TITLE = "Mode2.dot";
	/**
	 * SOUND_TITLE and SOUND_MODE2 name the same file, as do SOUND_MODE1_EVEN and SOUND_MODE3.
	 * Renaming the file behind one name of a pair leaves the other name pointing at the old file.
	 */
	public final static String SOUND_MODE1_ODD = "Mode1.dot";
	public final static String SOUND_MODE1_EVEN = "Mode3.dot";
	public final static String SOUND_MODE2 = "Mode2.dot";
	public final static String SOUND_MODE3 = "Mode3.dot";
	/**
	 * These two names contain spaces, which have to match the resource names exactly.
	 */
	public final static String SOUND_CUT = "Cut Theme.dot";
	public final static String SOUND_OUT = "Out Theme.dot";
	public final static String SOUND_READY = "Ready.dot";

	// 文件名
	// 精灵文件(8位)
	public final static String ANIMAION_NAME_sp = "/sp.bin";
	// 精灵
	public final static byte ACTOR_COMMON_ANIM = 0;
	/**
	 * The animation file names begin with '/', the form Class.getResourceAsStream takes for a path
	 * from the classpath root. Within /sp.bin the two actors are 0 and 1, and each has a single
	 * action, id 0.
	 */
	public final static byte ACTOR_sms_COMMON_ANIM = 1;
	// 动作
	public final static byte ACTION_COMMON_ANIM_SP = 0;
	public final static byte ACTION_sms_COMMON_ANIM_SP = 0;

	// 文件名
	// 精灵文件(8位)
	public final static String ANIMAION_NAME_ui = "/ui.bin";
	// 精灵
	public final static byte ACTOR_SOUND = 0;
	/**
	 * The actor ids in this /ui.bin group are not contiguous: no constant here takes 1 or 19, and
	 * ACTOR_TITLE is 20. The action ids below restart at 0 for each actor, so an action constant
	 * is meaningful only together with its own actor.
	 */
	public final static byte ACTOR_TITLE = 20;
	public final static byte ACTOR_MENU_Main = 2;
	public final static byte ACTOR_Main_load = 3;
	public final static byte ACTOR_Main_help = 4;
	public final static byte ACTOR_Main_Music = 5;
	public final static byte ACTOR_Main_About = 6;
	public final static byte ACTOR_MENU_Sub = 7;
	public final static byte ACTOR_MENU_Match = 8;
	public final static byte ACTOR_MENU_Character = 9;
	public final static byte ACTOR_MENU_Promotion = 10;
	public final static byte ACTOR_MENU_Category = 11;
	public final static byte ACTOR_Plot = 12;
	public final static byte ACTOR_Circulation = 13;
	public final static byte ACTOR_guanjun = 14;
	public final static byte ACTOR_zanting = 15;
	public final static byte ACTOR_fenshu = 16;
	public final static byte ACTOR_beijing = 17;
	public final static byte ACTOR_smskuang = 18;
	// 动作
	// sound
	public final static byte ACTION_SOUND_SOUND_IN = 0;
	public final static byte ACTION_SOUND_SOUND_OUT = 1;
	// title
	public final static byte ACTION_TITLE_SPLASH = 0;
	// MENU_Main
	public final static byte ACTION_MENU_Main_open = 0;
	/**
	 * The ACTION_MENU_Main ids run from 0 to 26 in one unbroken sequence across the commented
	 * sub-groups: 0 to 4, 5 to 9, 10, 11 to 18, 19 to 25, and 26.
	 */
	public final static byte ACTION_MENU_Main_Start = 1;
	// MENU_Main_改
	public final static byte ACTION_MENU_Main_music = 2;
	public final static byte ACTION_MENU_Main_help = 3;
	public final static byte ACTION_MENU_Main_Withdrawal = 4;
	// mian_rm动作
	public final static byte ACTION_MENU_Main_game_open = 5;
	public final static byte ACTION_MENU_Main_game_jixubisai = 6;
	public final static byte ACTION_MENU_Main_game_music = 7;
	public final static byte ACTION_MENU_Main_game_help = 8;
	public final static byte ACTION_MENU_Main_game_Withdrawal = 9;
	//mian_动作_手机版增加项
	public final static byte ACTION_MENU_Main_mianban = 10;
	//mian_sms动作
	public final static byte ACTION_MENU_Main_sms_open = 11;
	public final static byte ACTION_MENU_Main_sms_Start = 12;
	public final static byte ACTION_MENU_Main_sms_about =13;
	public final static byte ACTION_MENU_Main_sms_QQ =14;
	public final static byte ACTION_MENU_Main_sms_shijiebei =15;
	public final static byte ACTION_MENU_Main_sms_music = 16;
	public final static byte ACTION_MENU_Main_sms_help = 17;
	public final static byte ACTION_MENU_Main_sms_Withdrawal =18;
	//mian_sms_rm动作
	public final static byte ACTION_MENU_Main_sms_game_open = 19;
	public final static byte ACTION_MENU_Main_sms_game_jixubisai = 20;
	public final static byte ACTION_MENU_Main_sms_game_duobei = 21;
	public final static byte ACTION_MENU_Main_sms_game_daoju = 22;
	public final static byte ACTION_MENU_Main_sms_game_music = 23;
	public final static byte ACTION_MENU_Main_sms_game_help =24;
	public final static byte ACTION_MENU_Main_sms_game_Withdrawal =25;
	//mian_sms_动作_手机版增加项
	public final static byte ACTION_MENU_Main_sms_mianban = 26;
	// Main_load
	public final static byte ACTION_Main_load_LOAD = 0;
	// help
	public final static byte ACTION_Main_help_HELP = 0;
	// Main_Music
	public final static byte ACTION_Main_Music_OFF = 0;
	/**
	 * The volume step equals the action id: ACTION_Main_Music_ON_Volume3 is 3, and OFF is 0.
	 */
	public final static byte ACTION_Main_Music_ON_Volume1 = 1;
	public final static byte ACTION_Main_Music_ON_Volume2 = 2;
	public final static byte ACTION_Main_Music_ON_Volume3 = 3;
	public final static byte ACTION_Main_Music_ON_Volume4 = 4;
	public final static byte ACTION_Main_Music_ON_Volume5 = 5;
	// Main_About
	public final static byte ACTION_Main_About_ABOUT = 0;
	// MENU_Sub
	public final static byte ACTION_MENU_Sub_Continuation = 0;
	public final static byte ACTION_MENU_Sub_shenji =1;
	public final static byte ACTION_MENU_Sub_qingchujilu=2;
	public final static byte ACTION_MENU_Sub_mianban=3;
	// MENU_Match
	public final static byte ACTION_MENU_Match_City_1 = 0;
	/**
	 * The twelve Match ids equal track indices in STR_TRACK_NAME order. Example: Forest_2 is 7,
	 * and STR_TRACK_NAME[7] is "Forest2". ACTION_MENU_Match_biaoti follows at 12.
	 */
	public final static byte ACTION_MENU_Match_City_2 = 1;
	public final static byte ACTION_MENU_Match_City_3 = 2;
	public final static byte ACTION_MENU_Match_Seashore_1 = 3;
	public final static byte ACTION_MENU_Match_Seashore_2 = 4;
	public final static byte ACTION_MENU_Match_Seashore_3 = 5;
	public final static byte ACTION_MENU_Match_Forest_1 = 6;
	public final static byte ACTION_MENU_Match_Forest_2 = 7;
	public final static byte ACTION_MENU_Match_Forest_3 = 8;
	public final static byte ACTION_MENU_Match_Desert_1 = 9;
	public final static byte ACTION_MENU_Match_Desert_2 = 10;
	public final static byte ACTION_MENU_Match_Desert_3 = 11;
	//图标
	public final static byte ACTION_MENU_Match_biaoti = 12;
	// MENU_Character
	public final static byte ACTION_MENU_Character_girl = 0;
	/**
	 * The order girl, boy, Monster here is the same as in the racer actor blocks, ACTION_UI and
	 * ACTION_guanjun.
	 */
	public final static byte ACTION_MENU_Character_boy = 1;
	public final static byte ACTION_MENU_Character_Monster = 2;
	// MENU_Promotion
	public final static byte ACTION_MENU_Promotion_Speed = 0;
	public final static byte ACTION_MENU_Promotion_Acceleration = 1;
	public final static byte ACTION_MENU_Promotion_Safe = 2;
	//手机版增加项
	public final static byte ACTION_MENU_Promotion_sms_Speed = 3;
	/**
	 * The sms promotion ids repeat speed, acceleration and safety at 3 to 5, each exactly 3 above
	 * its plain counterpart among 0 to 2.
	 */
	public final static byte ACTION_MENU_Promotion_sms_Acceleration = 4;
	public final static byte ACTION_MENU_Promotion_sms_Safe =5;
	public final static byte ACTION_MENU_Promotion_sms_G =6;
	public final static byte ACTION_MENU_Promotion_xiayiguan = 7;
	public final static byte ACTION_MENU_Promotion_zhucaidan = 8;
	public final static byte ACTION_MENU_Promotion_fanhui = 9;
	public final static byte ACTION_MENU_Promotion_chongwan = 10;
	//MENU_Category
	public final static byte ACTION_MENU_Category_City = 0;
	/**
	 * Category ids 0 to 3 follow levelBG place order. Combined with a position of 0 to 2 within
	 * the place, category × TRACK_AMOUNT + position gives the STR_TRACK_NAME index. Example:
	 * Desert (3) at position 1 gives 3 × 3 + 1 = 10, which is "Desert2".
	 */
	public final static byte ACTION_MENU_Category_Seashore = 1;
	public final static byte ACTION_MENU_Category_Forest = 2;
	public final static byte ACTION_MENU_Category_Desert = 3;
	public final static byte ACTION_MENU_Category_saidao_1 = 4;
	public final static byte ACTION_MENU_Category_saidao_2 = 5;
	public final static byte ACTION_MENU_Category_saidao_3 = 6;
	public final static byte ACTION_MENU_Category_mianban = 7;
	public final static byte ACTION_MENU_Category_jiangbei = 8;
	// Plot
	public final static byte ACTION_Plot_Plot = 0;
	// Circulation
	public final static byte ACTION_Circulation_Circulation = 0;
	//guanjun
	public final static byte ACTION_guanjun_girl_guanjun = 0;
	public final static byte ACTION_guanjun_boy_guanjun = 1;
	public final static byte ACTION_guanjun_Monster_guanjun = 2;
	//zanting
	public final static byte ACTION_zanting_zanting = 0;
	//fenshu
	public final static byte ACTION_fenshu_fenshu = 0;
	public final static byte ACTION_fenshu_xinjilu = 1;
	//beijing
	public final static byte ACTION_beijing_beijing = 0;
	//smskuang
	public final static byte ACTION_smskuang_smskuang = 0;
	// 文件名
	// 精灵文件(8位)
	// racer
	public final static String ANIMAION_NAME_racer = "/racer.bin";
	// 精灵
	public final static byte ACTOR_girl_100 = 0;
	public final static byte ACTOR_girl_90 = 1;
	public final static byte ACTOR_girl_80 = 2;
	public final static byte ACTOR_girl_65 = 3;
	public final static byte ACTOR_girl_40 = 4;
	public final static byte ACTOR_girl_20 = 5;
	public final static byte ACTOR_girl_10 = 6;
	/**
	 * The boy block starts at 7 = 1 × 7 and the Monster block at 14 = 2 × 7. Within each block,
	 * the offset is the SCALE index.
	 */
	public final static byte ACTOR_boy_100 = 7;
	public final static byte ACTOR_boy_90 = 8;
	public final static byte ACTOR_boy_80 = 9;
	public final static byte ACTOR_boy_65 = 10;
	public final static byte ACTOR_boy_40 = 11;
	public final static byte ACTOR_boy_20 = 12;
	public final static byte ACTOR_boy_10 = 13;
	public final static byte ACTOR_Monster_100 = 14;
	public final static byte ACTOR_Monster_90 = 15;
	public final static byte ACTOR_Monster_80 = 16;
	public final static byte ACTOR_Monster_65 = 17;
	public final static byte ACTOR_Monster_40 = 18;
	public final static byte ACTOR_Monster_20 = 19;
	public final static byte ACTOR_Monster_10 = 20;
	// 动作
	// 100
	public final static byte ACTION_racer_100_Waiting = 0;
	/**
	 * Each block of nine is a driving id followed by four right turns and four left turns:
	 * Right_turn_k = base + k and Left_turn_k = base + 4 + k. The bases are 3 (Driving), 13 (M_),
	 * 22 (Acc_) and 31 (M_Acc_), and Turning sits alone at 12. Example: Acc_Left_turn_2 = 22 + 4 +
	 * 2 = 28. Every scale block below holds these same forty numbers.
	 */
	public final static byte ACTION_racer_100_Starting = 1;
	public final static byte ACTION_racer_100_Braking = 2;
	public final static byte ACTION_racer_100_Driving = 3;
	public final static byte ACTION_racer_100_Right_turn_1 = 4;
	public final static byte ACTION_racer_100_Right_turn_2 = 5;
	public final static byte ACTION_racer_100_Right_turn_3 = 6;
	public final static byte ACTION_racer_100_Right_turn_4 = 7;
	public final static byte ACTION_racer_100_Left_turn_1 = 8;
	public final static byte ACTION_racer_100_Left_turn_2 = 9;
	public final static byte ACTION_racer_100_Left_turn_3 = 10;
	public final static byte ACTION_racer_100_Left_turn_4 = 11;
	public final static byte ACTION_racer_100_Turning = 12;
	public final static byte ACTION_racer_100_M_Driving = 13;
	public final static byte ACTION_racer_100_M_Right_turn_1 = 14;
	public final static byte ACTION_racer_100_M_Right_turn_2 = 15;
	public final static byte ACTION_racer_100_M_Right_turn_3 = 16;
	public final static byte ACTION_racer_100_M_Right_turn_4 = 17;
	public final static byte ACTION_racer_100_M_Left_turn_1 = 18;
	public final static byte ACTION_racer_100_M_Left_turn_2 = 19;
	public final static byte ACTION_racer_100_M_Left_turn_3 = 20;
	public final static byte ACTION_racer_100_M_Left_turn_4 = 21;
	public final static byte ACTION_racer_100_Acc_Driving = 22;
	public final static byte ACTION_racer_100_Acc_Right_turn_1 = 23;
	public final static byte ACTION_racer_100_Acc_Right_turn_2 = 24;
	public final static byte ACTION_racer_100_Acc_Right_turn_3 = 25;
	public final static byte ACTION_racer_100_Acc_Right_turn_4 = 26;
	public final static byte ACTION_racer_100_Acc_Left_turn_1 = 27;
	public final static byte ACTION_racer_100_Acc_Left_turn_2 = 28;
	public final static byte ACTION_racer_100_Acc_Left_turn_3 = 29;
	public final static byte ACTION_racer_100_Acc_Left_turn_4 = 30;
	public final static byte ACTION_racer_100_M_Acc_Driving = 31;
	public final static byte ACTION_racer_100_M_Acc_Right_turn_1 = 32;
	public final static byte ACTION_racer_100_M_Acc_Right_turn_2 = 33;
	public final static byte ACTION_racer_100_M_Acc_Right_turn_3 = 34;
	public final static byte ACTION_racer_100_M_Acc_Right_turn_4 = 35;
	public final static byte ACTION_racer_100_M_Acc_Left_turn_1 = 36;
	public final static byte ACTION_racer_100_M_Acc_Left_turn_2 = 37;
	public final static byte ACTION_racer_100_M_Acc_Left_turn_3 = 38;
	public final static byte ACTION_racer_100_M_Acc_Left_turn_4 = 39;
	// 90
	public final static byte ACTION_racer_90_Waiting = 0;
	/**
	 * As in the 100 block, the four Right_turn ids are 4 to 7 and the four Left_turn ids are 8 to
	 * 11, one per CAR_TEXTURE_ANGLES step.
	 */
	public final static byte ACTION_racer_90_Starting = 1;
	public final static byte ACTION_racer_90_Braking = 2;
	public final static byte ACTION_racer_90_Driving = 3;
	public final static byte ACTION_racer_90_Right_turn_1 = 4;
	public final static byte ACTION_racer_90_Right_turn_2 = 5;
	public final static byte ACTION_racer_90_Right_turn_3 = 6;
	public final static byte ACTION_racer_90_Right_turn_4 = 7;
	public final static byte ACTION_racer_90_Left_turn_1 = 8;
	public final static byte ACTION_racer_90_Left_turn_2 = 9;
	public final static byte ACTION_racer_90_Left_turn_3 = 10;
	public final static byte ACTION_racer_90_Left_turn_4 = 11;
	public final static byte ACTION_racer_90_Turning = 12;
	public final static byte ACTION_racer_90_M_Driving = 13;
	public final static byte ACTION_racer_90_M_Right_turn_1 = 14;
	public final static byte ACTION_racer_90_M_Right_turn_2 = 15;
	public final static byte ACTION_racer_90_M_Right_turn_3 = 16;
	public final static byte ACTION_racer_90_M_Right_turn_4 = 17;
	public final static byte ACTION_racer_90_M_Left_turn_1 = 18;
	public final static byte ACTION_racer_90_M_Left_turn_2 = 19;
	public final static byte ACTION_racer_90_M_Left_turn_3 = 20;
	public final static byte ACTION_racer_90_M_Left_turn_4 = 21;
	public final static byte ACTION_racer_90_Acc_Driving = 22;
	public final static byte ACTION_racer_90_Acc_Right_turn_1 = 23;
	public final static byte ACTION_racer_90_Acc_Right_turn_2 = 24;
	public final static byte ACTION_racer_90_Acc_Right_turn_3 = 25;
	public final static byte ACTION_racer_90_Acc_Right_turn_4 = 26;
	public final static byte ACTION_racer_90_Acc_Left_turn_1 = 27;
	public final static byte ACTION_racer_90_Acc_Left_turn_2 = 28;
	public final static byte ACTION_racer_90_Acc_Left_turn_3 = 29;
	public final static byte ACTION_racer_90_Acc_Left_turn_4 = 30;
	public final static byte ACTION_racer_90_M_Acc_Driving = 31;
	public final static byte ACTION_racer_90_M_Acc_Right_turn_1 = 32;
	public final static byte ACTION_racer_90_M_Acc_Right_turn_2 = 33;
	public final static byte ACTION_racer_90_M_Acc_Right_turn_3 = 34;
	public final static byte ACTION_racer_90_M_Acc_Right_turn_4 = 35;
	public final static byte ACTION_racer_90_M_Acc_Left_turn_1 = 36;
	public final static byte ACTION_racer_90_M_Acc_Left_turn_2 = 37;
	public final static byte ACTION_racer_90_M_Acc_Left_turn_3 = 38;
	public final static byte ACTION_racer_90_M_Acc_Left_turn_4 = 39;
	// 80
	public final static byte ACTION_racer_80_Waiting = 0;
	public final static byte ACTION_racer_80_Starting = 1;
	public final static byte ACTION_racer_80_Braking = 2;
	public final static byte ACTION_racer_80_Driving = 3;
	public final static byte ACTION_racer_80_Right_turn_1 = 4;
	public final static byte ACTION_racer_80_Right_turn_2 = 5;
	public final static byte ACTION_racer_80_Right_turn_3 = 6;
	public final static byte ACTION_racer_80_Right_turn_4 = 7;
	public final static byte ACTION_racer_80_Left_turn_1 = 8;
	public final static byte ACTION_racer_80_Left_turn_2 = 9;
	public final static byte ACTION_racer_80_Left_turn_3 = 10;
	public final static byte ACTION_racer_80_Left_turn_4 = 11;
	public final static byte ACTION_racer_80_Turning = 12;
	public final static byte ACTION_racer_80_M_Driving = 13;
	public final static byte ACTION_racer_80_M_Right_turn_1 = 14;
	public final static byte ACTION_racer_80_M_Right_turn_2 = 15;
	public final static byte ACTION_racer_80_M_Right_turn_3 = 16;
	public final static byte ACTION_racer_80_M_Right_turn_4 = 17;
	public final static byte ACTION_racer_80_M_Left_turn_1 = 18;
	public final static byte ACTION_racer_80_M_Left_turn_2 = 19;
	public final static byte ACTION_racer_80_M_Left_turn_3 = 20;
	public final static byte ACTION_racer_80_M_Left_turn_4 = 21;
	public final static byte ACTION_racer_80_Acc_Driving = 22;
	public final static byte ACTION_racer_80_Acc_Right_turn_1 = 23;
	public final static byte ACTION_racer_80_Acc_Right_turn_2 = 24;
	public final static byte ACTION_racer_80_Acc_Right_turn_3 = 25;
	public final static byte ACTION_racer_80_Acc_Right_turn_4 = 26;
	public final static byte ACTION_racer_80_Acc_Left_turn_1 = 27;
	public final static byte ACTION_racer_80_Acc_Left_turn_2 = 28;
	public final static byte ACTION_racer_80_Acc_Left_turn_3 = 29;
	public final static byte ACTION_racer_80_Acc_Left_turn_4 = 30;
	public final static byte ACTION_racer_80_M_Acc_Driving = 31;
	public final static byte ACTION_racer_80_M_Acc_Right_turn_1 = 32;
	public final static byte ACTION_racer_80_M_Acc_Right_turn_2 = 33;
	public final static byte ACTION_racer_80_M_Acc_Right_turn_3 = 34;
	public final static byte ACTION_racer_80_M_Acc_Right_turn_4 = 35;
	public final static byte ACTION_racer_80_M_Acc_Left_turn_1 = 36;
	public final static byte ACTION_racer_80_M_Acc_Left_turn_2 = 37;
	public final static byte ACTION_racer_80_M_Acc_Left_turn_3 = 38;
	public final static byte ACTION_racer_80_M_Acc_Left_turn_4 = 39;
	// 65
	public final static byte ACTION_racer_65_Waiting = 0;
	/**
	 * Each M_ id is the plain id plus 10: M_Driving 13 = Driving 3 + 10, and M_Left_turn_4 21 =
	 * Left_turn_4 11 + 10.
	 */
	public final static byte ACTION_racer_65_Starting = 1;
	public final static byte ACTION_racer_65_Braking = 2;
	public final static byte ACTION_racer_65_Driving = 3;
	public final static byte ACTION_racer_65_Right_turn_1 = 4;
	public final static byte ACTION_racer_65_Right_turn_2 = 5;
	public final static byte ACTION_racer_65_Right_turn_3 = 6;
	public final static byte ACTION_racer_65_Right_turn_4 = 7;
	public final static byte ACTION_racer_65_Left_turn_1 = 8;
	public final static byte ACTION_racer_65_Left_turn_2 = 9;
	public final static byte ACTION_racer_65_Left_turn_3 = 10;
	public final static byte ACTION_racer_65_Left_turn_4 = 11;
	public final static byte ACTION_racer_65_Turning = 12;
	public final static byte ACTION_racer_65_M_Driving = 13;
	public final static byte ACTION_racer_65_M_Right_turn_1 = 14;
	public final static byte ACTION_racer_65_M_Right_turn_2 = 15;
	public final static byte ACTION_racer_65_M_Right_turn_3 = 16;
	public final static byte ACTION_racer_65_M_Right_turn_4 = 17;
	public final static byte ACTION_racer_65_M_Left_turn_1 = 18;
	public final static byte ACTION_racer_65_M_Left_turn_2 = 19;
	public final static byte ACTION_racer_65_M_Left_turn_3 = 20;
	public final static byte ACTION_racer_65_M_Left_turn_4 = 21;
	public final static byte ACTION_racer_65_Acc_Driving = 22;
	public final static byte ACTION_racer_65_Acc_Right_turn_1 = 23;
	public final static byte ACTION_racer_65_Acc_Right_turn_2 = 24;
	public final static byte ACTION_racer_65_Acc_Right_turn_3 = 25;
	public final static byte ACTION_racer_65_Acc_Right_turn_4 = 26;
	public final static byte ACTION_racer_65_Acc_Left_turn_1 = 27;
	public final static byte ACTION_racer_65_Acc_Left_turn_2 = 28;
	public final static byte ACTION_racer_65_Acc_Left_turn_3 = 29;
	public final static byte ACTION_racer_65_Acc_Left_turn_4 = 30;
	public final static byte ACTION_racer_65_M_Acc_Driving = 31;
	public final static byte ACTION_racer_65_M_Acc_Right_turn_1 = 32;
	public final static byte ACTION_racer_65_M_Acc_Right_turn_2 = 33;
	public final static byte ACTION_racer_65_M_Acc_Right_turn_3 = 34;
	public final static byte ACTION_racer_65_M_Acc_Right_turn_4 = 35;
	public final static byte ACTION_racer_65_M_Acc_Left_turn_1 = 36;
	public final static byte ACTION_racer_65_M_Acc_Left_turn_2 = 37;
	public final static byte ACTION_racer_65_M_Acc_Left_turn_3 = 38;
	public final static byte ACTION_racer_65_M_Acc_Left_turn_4 = 39;
	// 40
	public final static byte ACTION_racer_40_Waiting = 0;
	public final static byte ACTION_racer_40_Starting = 1;
	public final static byte ACTION_racer_40_Braking = 2;
	public final static byte ACTION_racer_40_Driving = 3;
	public final static byte ACTION_racer_40_Right_turn_1 = 4;
	public final static byte ACTION_racer_40_Right_turn_2 = 5;
	public final static byte ACTION_racer_40_Right_turn_3 = 6;
	public final static byte ACTION_racer_40_Right_turn_4 = 7;
	public final static byte ACTION_racer_40_Left_turn_1 = 8;
	public final static byte ACTION_racer_40_Left_turn_2 = 9;
	public final static byte ACTION_racer_40_Left_turn_3 = 10;
	public final static byte ACTION_racer_40_Left_turn_4 = 11;
	public final static byte ACTION_racer_40_Turning = 12;
	public final static byte ACTION_racer_40_M_Driving = 13;
	public final static byte ACTION_racer_40_M_Right_turn_1 = 14;
	public final static byte ACTION_racer_40_M_Right_turn_2 = 15;
	public final static byte ACTION_racer_40_M_Right_turn_3 = 16;
	public final static byte ACTION_racer_40_M_Right_turn_4 = 17;
	public final static byte ACTION_racer_40_M_Left_turn_1 = 18;
	public final static byte ACTION_racer_40_M_Left_turn_2 = 19;
	public final static byte ACTION_racer_40_M_Left_turn_3 = 20;
	public final static byte ACTION_racer_40_M_Left_turn_4 = 21;
	/**
	 * Each Acc_ id is the plain id plus 19: Acc_Right_turn_3 = 6 + 19 = 25. Each M_Acc_ id is the
	 * M_ id plus 18: M_Acc_Driving = 13 + 18 = 31. Turning has no variant in either group.
	 */
	public final static byte ACTION_racer_40_Acc_Driving = 22;
	public final static byte ACTION_racer_40_Acc_Right_turn_1 = 23;
	public final static byte ACTION_racer_40_Acc_Right_turn_2 = 24;
	public final static byte ACTION_racer_40_Acc_Right_turn_3 = 25;
	public final static byte ACTION_racer_40_Acc_Right_turn_4 = 26;
	public final static byte ACTION_racer_40_Acc_Left_turn_1 = 27;
	public final static byte ACTION_racer_40_Acc_Left_turn_2 = 28;
	public final static byte ACTION_racer_40_Acc_Left_turn_3 = 29;
	public final static byte ACTION_racer_40_Acc_Left_turn_4 = 30;
	public final static byte ACTION_racer_40_M_Acc_Driving = 31;
	public final static byte ACTION_racer_40_M_Acc_Right_turn_1 = 32;
	public final static byte ACTION_racer_40_M_Acc_Right_turn_2 = 33;
	public final static byte ACTION_racer_40_M_Acc_Right_turn_3 = 34;
	public final static byte ACTION_racer_40_M_Acc_Right_turn_4 = 35;
	public final static byte ACTION_racer_40_M_Acc_Left_turn_1 = 36;
	public final static byte ACTION_racer_40_M_Acc_Left_turn_2 = 37;
	public final static byte ACTION_racer_40_M_Acc_Left_turn_3 = 38;
	public final static byte ACTION_racer_40_M_Acc_Left_turn_4 = 39;
	// 20
	public final static byte ACTION_racer_20_Waiting = 0;
	public final static byte ACTION_racer_20_Starting = 1;
	public final static byte ACTION_racer_20_Braking = 2;
	public final static byte ACTION_racer_20_Driving = 3;
	public final static byte ACTION_racer_20_Right_turn_1 = 4;
	public final static byte ACTION_racer_20_Right_turn_2 = 5;
	public final static byte ACTION_racer_20_Right_turn_3 = 6;
	public final static byte ACTION_racer_20_Right_turn_4 = 7;
	public final static byte ACTION_racer_20_Left_turn_1 = 8;
	public final static byte ACTION_racer_20_Left_turn_2 = 9;
	public final static byte ACTION_racer_20_Left_turn_3 = 10;
	public final static byte ACTION_racer_20_Left_turn_4 = 11;
	public final static byte ACTION_racer_20_Turning = 12;
	public final static byte ACTION_racer_20_M_Driving = 13;
	public final static byte ACTION_racer_20_M_Right_turn_1 = 14;
	public final static byte ACTION_racer_20_M_Right_turn_2 = 15;
	public final static byte ACTION_racer_20_M_Right_turn_3 = 16;
	public final static byte ACTION_racer_20_M_Right_turn_4 = 17;
	public final static byte ACTION_racer_20_M_Left_turn_1 = 18;
	public final static byte ACTION_racer_20_M_Left_turn_2 = 19;
	public final static byte ACTION_racer_20_M_Left_turn_3 = 20;
	public final static byte ACTION_racer_20_M_Left_turn_4 = 21;
	public final static byte ACTION_racer_20_Acc_Driving = 22;
	public final static byte ACTION_racer_20_Acc_Right_turn_1 = 23;
	public final static byte ACTION_racer_20_Acc_Right_turn_2 = 24;
	public final static byte ACTION_racer_20_Acc_Right_turn_3 = 25;
	public final static byte ACTION_racer_20_Acc_Right_turn_4 = 26;
	public final static byte ACTION_racer_20_Acc_Left_turn_1 = 27;
	public final static byte ACTION_racer_20_Acc_Left_turn_2 = 28;
	public final static byte ACTION_racer_20_Acc_Left_turn_3 = 29;
	public final static byte ACTION_racer_20_Acc_Left_turn_4 = 30;
	public final static byte ACTION_racer_20_M_Acc_Driving = 31;
	public final static byte ACTION_racer_20_M_Acc_Right_turn_1 = 32;
	public final static byte ACTION_racer_20_M_Acc_Right_turn_2 = 33;
	public final static byte ACTION_racer_20_M_Acc_Right_turn_3 = 34;
	public final static byte ACTION_racer_20_M_Acc_Right_turn_4 = 35;
	public final static byte ACTION_racer_20_M_Acc_Left_turn_1 = 36;
	public final static byte ACTION_racer_20_M_Acc_Left_turn_2 = 37;
	public final static byte ACTION_racer_20_M_Acc_Left_turn_3 = 38;
	public final static byte ACTION_racer_20_M_Acc_Left_turn_4 = 39;
	// 10
	public final static byte ACTION_racer_10_Waiting = 0;
	public final static byte ACTION_racer_10_Starting = 1;
	public final static byte ACTION_racer_10_Braking = 2;
	public final static byte ACTION_racer_10_Driving = 3;
	public final static byte ACTION_racer_10_Right_turn_1 = 4;
	public final static byte ACTION_racer_10_Right_turn_2 = 5;
	public final static byte ACTION_racer_10_Right_turn_3 = 6;
	public final static byte ACTION_racer_10_Right_turn_4 = 7;
	public final static byte ACTION_racer_10_Left_turn_1 = 8;
	public final static byte ACTION_racer_10_Left_turn_2 = 9;
	public final static byte ACTION_racer_10_Left_turn_3 = 10;
	public final static byte ACTION_racer_10_Left_turn_4 = 11;
	public final static byte ACTION_racer_10_Turning = 12;
	public final static byte ACTION_racer_10_M_Driving = 13;
	public final static byte ACTION_racer_10_M_Right_turn_1 = 14;
	public final static byte ACTION_racer_10_M_Right_turn_2 = 15;
	public final static byte ACTION_racer_10_M_Right_turn_3 = 16;
	public final static byte ACTION_racer_10_M_Right_turn_4 = 17;
	public final static byte ACTION_racer_10_M_Left_turn_1 = 18;
	public final static byte ACTION_racer_10_M_Left_turn_2 = 19;
	public final static byte ACTION_racer_10_M_Left_turn_3 = 20;
	public final static byte ACTION_racer_10_M_Left_turn_4 = 21;
	public final static byte ACTION_racer_10_Acc_Driving = 22;
	public final static byte ACTION_racer_10_Acc_Right_turn_1 = 23;
	public final static byte ACTION_racer_10_Acc_Right_turn_2 = 24;
	public final static byte ACTION_racer_10_Acc_Right_turn_3 = 25;
	public final static byte ACTION_racer_10_Acc_Right_turn_4 = 26;
	public final static byte ACTION_racer_10_Acc_Left_turn_1 = 27;
	public final static byte ACTION_racer_10_Acc_Left_turn_2 = 28;
	public final static byte ACTION_racer_10_Acc_Left_turn_3 = 29;
	public final static byte ACTION_racer_10_Acc_Left_turn_4 = 30;
	public final static byte ACTION_racer_10_M_Acc_Driving = 31;
	public final static byte ACTION_racer_10_M_Acc_Right_turn_1 = 32;
	public final static byte ACTION_racer_10_M_Acc_Right_turn_2 = 33;
	public final static byte ACTION_racer_10_M_Acc_Right_turn_3 = 34;
	public final static byte ACTION_racer_10_M_Acc_Right_turn_4 = 35;
	public final static byte ACTION_racer_10_M_Acc_Left_turn_1 = 36;
	public final static byte ACTION_racer_10_M_Acc_Left_turn_2 = 37;
	public final static byte ACTION_racer_10_M_Acc_Left_turn_3 = 38;
	public final static byte ACTION_racer_10_M_Acc_Left_turn_4 = 39;
	
	// 文件名
	// 精灵文件(8位)
	public final static String ANIMAION_NAME_effect = "/effect.bin";
	// 精灵
	public final static byte ACTOR_speed = 0; // 速度计
	/**
	 * The /effect.bin actor ids run from 0 to 29 with no gap. The four tree actors, 2 to 5, follow
	 * levelBG place order.
	 */
	public final static byte ACTOR_Countdown = 1; // 倒计器
	public final static byte ACTOR_City_tree = 2; // City树
	public final static byte ACTOR_Seashore_tree = 3; // Seashore树
	public final static byte ACTOR_Forest_tree = 4; // Forest树
	public final static byte ACTOR_Desert_tree = 5; // Desert树
	public final static byte ACTOR_Bomb = 6; // 炸弹
	public final static byte ACTOR_daoju = 7; // 道具
	public final static byte ACTOR_Gold = 8; // 金币
	public final static byte ACTOR_Goods = 9; // 商品
	public final static byte ACTOR_UI = 10; // 攻略UI
	public final static byte ACTOR_Rubs = 11; // 按键
	public final static byte ACTOR_zhunxin = 12;
	public final static byte ACTOR_Goldfenshu = 13;
	public final static byte ACTOR_daojuwenzi = 14;
	public final static byte ACTOR_zhuangji = 15;
	public final static byte ACTOR_jinbitexiao = 16;
	public final static byte ACTOR_leidian = 17;
	public final static byte ACTOR_banana = 18; // 香蕉皮
	public final static byte ACTOR_qicao = 19;
	public final static byte ACTOR_Dialog = 20;
	public final static byte ACTOR_Welcome = 21;
	public final static byte ACTOR_guoguan = 22;
	public final static byte ACTOR_shibai = 23;
	public final static byte ACTOR_xjiantou = 24;
	public final static byte ACTOR_cheshouhao = 25;
	public final static byte ACTOR_cheshouhao2 = 26;
	public final static byte ACTOR_tubiao = 27;
	/**
	 * The two s700 actors come after all others, at 28 and 29, while their plain counterparts are
	 * 14 and 17. Their action lists below repeat the plain ones id for id.
	 */
	public final static byte ACTOR_daojuwenzi_s700 = 28;
	public final static byte ACTOR_leidian_s700 = 29;
	// 动作
	// speed
	public final static byte ACTION_speed_speed_0 = 0;
	/**
	 * The number in each name equals id × 15, from speed_0 at 0 to speed_300 at 20. Example:
	 * speed_135 is 9, since 135 / 15 = 9. A speed between steps, such as 230, divides in integer
	 * arithmetic to 15, the id of speed_225.
	 */
	public final static byte ACTION_speed_speed_15 = 1;
	public final static byte ACTION_speed_speed_30 = 2;
	public final static byte ACTION_speed_speed_45 = 3;
	public final static byte ACTION_speed_speed_60 = 4;
	public final static byte ACTION_speed_speed_75 = 5;
	public final static byte ACTION_speed_speed_90 = 6;
	public final static byte ACTION_speed_speed_105 = 7;
	public final static byte ACTION_speed_speed_120 = 8;
	public final static byte ACTION_speed_speed_135 = 9;
	public final static byte ACTION_speed_speed_150 = 10;
	public final static byte ACTION_speed_speed_165 = 11;
	public final static byte ACTION_speed_speed_180 = 12;
	public final static byte ACTION_speed_speed_195 = 13;
	public final static byte ACTION_speed_speed_210 = 14;
	public final static byte ACTION_speed_speed_225 = 15;
	public final static byte ACTION_speed_speed_240 = 16;
	public final static byte ACTION_speed_speed_255 = 17;
	public final static byte ACTION_speed_speed_270 = 18;
	public final static byte ACTION_speed_speed_285 = 19;
	public final static byte ACTION_speed_speed_300 = 20;
	// Countdown
	public final static byte ACTION_Countdown_Countdown = 0;
	public final static byte ACTION_Countdown_chaojijiasu = 1;
	// City_tree
	public final static byte ACTION_City_tree_City_tree_1 = 0;
	/**
	 * Each tree actor has seven actions, 0 to 6, the same count as the Gold and Goods actions.
	 */
	public final static byte ACTION_City_tree_City_tree_2 = 1;
	public final static byte ACTION_City_tree_City_tree_3 = 2;
	public final static byte ACTION_City_tree_City_tree_4 = 3;
	public final static byte ACTION_City_tree_City_tree_5 = 4;
	public final static byte ACTION_City_tree_City_tree_6 = 5;
	public final static byte ACTION_City_tree_City_tree_7 = 6;
	// Seashore_tree
	public final static byte ACTION_Seashore_tree_Seashore_tree_1 = 0;
	public final static byte ACTION_Seashore_tree_Seashore_tree_2 = 1;
	public final static byte ACTION_Seashore_tree_Seashore_tree_3 = 2;
	public final static byte ACTION_Seashore_tree_Seashore_tree_4 = 3;
	public final static byte ACTION_Seashore_tree_Seashore_tree_5 = 4;
	public final static byte ACTION_Seashore_tree_Seashore_tree_6 = 5;
	public final static byte ACTION_Seashore_tree_Seashore_tree_7 = 6;
	// Forest_tree
	public final static byte ACTION_Forest_tree_Forest_tree_1 = 0;
	public final static byte ACTION_Forest_tree_Forest_tree_2 = 1;
	public final static byte ACTION_Forest_tree_Forest_tree_3 = 2;
	public final static byte ACTION_Forest_tree_Forest_tree_4 = 3;
	public final static byte ACTION_Forest_tree_Forest_tree_5 = 4;
	public final static byte ACTION_Forest_tree_Forest_tree_6 = 5;
	public final static byte ACTION_Forest_tree_Forest_tree_7 = 6;
	// Desert_tree
	public final static byte ACTION_Desert_tree_Desert_tree_1 = 0;
	public final static byte ACTION_Desert_tree_Desert_tree_2 = 1;
	public final static byte ACTION_Desert_tree_Desert_tree_3 = 2;
	public final static byte ACTION_Desert_tree_Desert_tree_4 = 3;
	public final static byte ACTION_Desert_tree_Desert_tree_5 = 4;
	public final static byte ACTION_Desert_tree_Desert_tree_6 = 5;
	public final static byte ACTION_Desert_tree_Desert_tree_7 = 6;
	// Bomb
	public final static byte ACTION_Bomb_Bomb_1 = 0;
	public final static byte ACTION_Bomb_Bomb_2 = 1;
	// daoju
	public final static byte ACTION_daoju_M = 0; // 防护罩
	/**
	 * Ids 0 to 4 follow STR_ITEM order, and the trailing notes name the same items. Ids 5 and 6
	 * come after the five item ids.
	 */
	public final static byte ACTION_daoju_Acc = 1; // 氮气加速
	public final static byte ACTION_daoju_Bomb = 2; // 炸弹
	public final static byte ACTION_daoju_Reverse = 3; // 雷电
	public final static byte ACTION_daoju_Turning = 4; // 香蕉皮
	public final static byte ACTION_daoju_xuanze = 5;
	public final static byte ACTION_daoju_weikaifang = 6;
	// 金币
	public final static byte ACTION_Gold_Gold_1 = 0;
	public final static byte ACTION_Gold_Gold_2 = 1;
	public final static byte ACTION_Gold_Gold_3 = 2;
	public final static byte ACTION_Gold_Gold_4 = 3;
	public final static byte ACTION_Gold_Gold_5 = 4;
	public final static byte ACTION_Gold_Gold_6 = 5;
	public final static byte ACTION_Gold_Gold_7 = 6;
	// 商品
	public final static byte ACTION_Goods_Goods_1 = 0;
	public final static byte ACTION_Goods_Goods_2 = 1;
	public final static byte ACTION_Goods_Goods_3 = 2;
	public final static byte ACTION_Goods_Goods_4 = 3;
	public final static byte ACTION_Goods_Goods_5 = 4;
	public final static byte ACTION_Goods_Goods_6 = 5;
	public final static byte ACTION_Goods_Goods_7 = 6;
	// UI
	public final static byte ACTION_UI_girl = 0;
	public final static byte ACTION_UI_boy = 1;
	public final static byte ACTION_UI_monster = 2;
	// Rubs
	public final static byte ACTION_Rubs_Rubs_l = 0;
	public final static byte ACTION_Rubs_Rubs_R = 1;
	// zhunxin_zhunxin
	public final static byte ACTION_zhunxin_zhunxin = 0;
	// Goldfenshu
	public final static byte ACTION_Goldfenshu_fensu = 0;
	//daojuwenzi
	public final static byte ACTION_daojuwenzi_fanghuzhao = 0;
	/**
	 * The same 0 to 4 order as the ACTION_daoju item ids above.
	 */
	public final static byte ACTION_daojuwenzi_jiasuhuojian = 1;
	public final static byte ACTION_daojuwenzi_zhadan = 2;
	public final static byte ACTION_daojuwenzi_fanzhuanqiu = 3;
	public final static byte ACTION_daojuwenzi_xiangjiaopi = 4;
	//zhuangji
	public final static byte ACTION_zhuangji_zhuangji = 0;
	public final static byte ACTION_jinbitexiao_jinbitexiao = 0;
	public final static byte ACTION_leidian_leidian = 0;
	/**
	 * The number in each name is SCALE[id]: banana_65 is 3 because SCALE[3] = 65.
	 */
	public final static byte ACTION_banana_banana_100 = 0;
	public final static byte ACTION_banana_banana_90 = 1;
	public final static byte ACTION_banana_banana_80 = 2;
	public final static byte ACTION_banana_banana_65 = 3;
	public final static byte ACTION_banana_banana_40 = 4;
	public final static byte ACTION_banana_banana_20 = 5;
	public final static byte ACTION_banana_banana_10 = 6;
	public final static byte ACTION_qicao_qicao_0 = 0;
	/**
	 * qicao_0 to qicao_20 each equal their suffix, twenty-one ids in all, and qicao_L follows at
	 * 21.
	 */
	public final static byte ACTION_qicao_qicao_1 = 1;
	public final static byte ACTION_qicao_qicao_2 = 2;
	public final static byte ACTION_qicao_qicao_3 = 3;
	public final static byte ACTION_qicao_qicao_4 = 4;
	public final static byte ACTION_qicao_qicao_5 = 5;
	public final static byte ACTION_qicao_qicao_6 = 6;
	public final static byte ACTION_qicao_qicao_7 = 7;
	public final static byte ACTION_qicao_qicao_8 = 8;
	public final static byte ACTION_qicao_qicao_9 = 9;
	public final static byte ACTION_qicao_qicao_10 = 10;
	public final static byte ACTION_qicao_qicao_11 = 11;
	public final static byte ACTION_qicao_qicao_12 = 12;
	public final static byte ACTION_qicao_qicao_13 = 13;
	public final static byte ACTION_qicao_qicao_14 = 14;
	public final static byte ACTION_qicao_qicao_15 = 15;
	public final static byte ACTION_qicao_qicao_16 = 16;
	public final static byte ACTION_qicao_qicao_17 = 17;
	public final static byte ACTION_qicao_qicao_18 = 18;
	public final static byte ACTION_qicao_qicao_19 = 19;
	public final static byte ACTION_qicao_qicao_20 = 20;
	public final static byte ACTION_qicao_qicao_L = 21;
	// Dialog
	public final static byte ACTION_Dialog_nvhai = 0;
	public final static byte ACTION_Dialog_nanhai = 1;
	public final static byte ACTION_Dialog_xiaoguai = 2;
	public final static byte ACTION_Dialog_nvhaichezi = 3;
	public final static byte ACTION_Dialog_nanhaichezi = 4;
	public final static byte ACTION_Dialog_xiaoguaichezi = 5;
	// Welcome
	public final static byte ACTION_Welcome_City_Welcome = 0;
	/**
	 * The four welcome ids follow levelBG place order, from city at 0 to desert at 3.
	 */
	public final static byte ACTION_Welcome_Seashore_Welcome = 1;
	public final static byte ACTION_Welcome_Forest_Welcome = 2;
	public final static byte ACTION_Welcome_Desert_Welcome = 3;
	// guoguan
	public final static byte ACTION_guoguan_guoguan = 0;
	// shibai
	public final static byte ACTION_shibai_shibai = 0;
	// xjiantou
	public final static byte ACTION_xjiantou_xjiantou = 0;
	public final static byte ACTION_xjiantou_jiantou_l = 1;
	public final static byte ACTION_xjiantou_jiantou_r = 2;
	//cheshouhao
	public final static byte ACTION_cheshouhao_1 = 0;
	/**
	 * Six ids in each of cheshouhao and cheshouhao2, with suffix = id + 1: cheshouhao_4 is 3.
	 */
	public final static byte ACTION_cheshouhao_2 = 1;
	public final static byte ACTION_cheshouhao_3 = 2;
	public final static byte ACTION_cheshouhao_4 = 3;
	public final static byte ACTION_cheshouhao_5 = 4;
	public final static byte ACTION_cheshouhao_6 = 5;
	//cheshouhao2
	public final static byte ACTION_cheshouhao2_1 = 0;
	public final static byte ACTION_cheshouhao2_2 = 1;
	public final static byte ACTION_cheshouhao2_3 = 2;
	public final static byte ACTION_cheshouhao2_4 = 3;
	public final static byte ACTION_cheshouhao2_5 = 4;
	public final static byte ACTION_cheshouhao2_6 = 5;
	//ACTION_tubiao
	public final static byte ACTION_tubiao_zanting = 0;
	public final static byte ACTION_tubiao_caidan =1;
	//daojuwenzi_s700
	public final static byte ACTION_daojuwenzi_s700_fanghuzhao = 0;
	/**
	 * The same five ids in the same order as ACTION_daojuwenzi, so one item index serves both
	 * lists.
	 */
	public final static byte ACTION_daojuwenzi_s700_jiasuhuojian = 1;
	public final static byte ACTION_daojuwenzi_s700_zhadan = 2;
	public final static byte ACTION_daojuwenzi_s700_fanzhuanqiu = 3;
	public final static byte ACTION_daojuwenzi_s700_xiangjiaopi = 4;
	//leidian
	public final static  byte ACTION_leidian_s700_leidian = 0;
}
