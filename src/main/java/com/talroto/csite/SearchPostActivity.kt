/*
 * Lets the user edit stored search settings (query text, a "new" or "near" sort mode and a set of
 * categories), then saves them to TinyDB and closes. onCreate loads earlier values from TinyDB,
 * wires the header and sort buttons, prepares the recycler, and requests categories from the API.
 * The category list is shown only once that response arrives. The list holds a "select all" entry
 * with id 0 at index 0, which item clicks and the loader keep in step with the real entries.
 * Submitting saves only a non-empty set of real category ids.
 */
package com.talroto.csite

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.ActivitySearchPostBinding
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.fragment.ui.CategoryListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.CategoryDataClass
import com.talroto.csite.vo.ResponseDataClass
import androidx.appcompat.app.AppCompatActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchPostActivity : AppCompatActivity() {

    private lateinit var acSearchLayout: ActivitySearchPostBinding
    private lateinit var headerLayout: LayoutHeaderBinding
    private var memberID: Int = 0
    lateinit var tinyDB: TinyDB
    /**
     * Stays empty until the API responds, so a submit before then finds no selection and only
     * shows the toast. After loading, index 0 is the id-0 "select all" entry.
     */
    private var categoryList:MutableList<CategoryDataClass> = mutableListOf()
    private var categoryAdapter: CategoryListAdapter = CategoryListAdapter()
    private var categorySelectedList: ArrayList<Int> = ArrayList<Int>()
    private var sortType:String ="new"
    private var searchTxt:String = ""
    private var member_token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        acSearchLayout = ActivitySearchPostBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBinding.bind(acSearchLayout.root)
        setContentView(acSearchLayout.root)
        supportActionBar?.hide()
        tinyDB = TinyDB(this)
        memberID = tinyDB.getInt("member_id")
        // An empty saved list means every category is preselected when the list loads.
        categorySelectedList = tinyDB.getListInt("categorySelectedList")
        searchTxt = tinyDB.getString("search_q")
        member_token = tinyDB.getString("member_token")
        // Only a non-empty saved sort replaces the default "new".
        if(tinyDB.getString("search_sort") != ""){
            sortType = tinyDB.getString("search_sort")!!
        }
        headerAction()
        setupView()
        setupRecyclerView()
        loadDataList()
    }
    private fun headerAction(){
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.search)
        // Calls the superclass back handling directly, so this class's onBackPressed override and
        // its finish() are skipped.
        headerLayout.icClose.setOnClickListener { super.onBackPressed() }
    }
    private fun setupView(){
        acSearchLayout.txtSearch.setText(searchTxt)
        setUpBtnsortType(sortType)
        acSearchLayout.btnSortNew.setOnClickListener {
            sortType = "new"
            setUpBtnsortType(sortType)
        }
        acSearchLayout.btnSortNear.setOnClickListener {
            sortType = "near"
            setUpBtnsortType(sortType)
        }
        acSearchLayout.submitSearchArea.setOnClickListener {
            submitSearch()
        }
    }
    /**
     * Any value other than "new" paints the near button as the active one.
     */
    private fun setUpBtnsortType(type:String){
        if(type == "new"){
            acSearchLayout.btnSortNew.background = (getDrawable(R.drawable.btn_corners_round_left_a))
            acSearchLayout.btnSortNew.setTextColor((resources.getColor(R.color.colorWhite)))
            acSearchLayout.btnSortNear.background = (getDrawable(R.drawable.btn_corners_round_right_d))
            acSearchLayout.btnSortNear.setTextColor((resources.getColor(R.color.colorPrimaryDark)))

        }else {
            acSearchLayout.btnSortNew.background = (getDrawable(R.drawable.btn_corners_round_left_d))
            acSearchLayout.btnSortNew.setTextColor((resources.getColor(R.color.colorPrimaryDark)))
            acSearchLayout.btnSortNear.background =
                (getDrawable(R.drawable.btn_corners_round_right_a))
            acSearchLayout.btnSortNear.setTextColor((resources.getColor(R.color.colorWhite)))
        }
    }

    private fun setupRecyclerView(){
        acSearchLayout.categoryRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        categoryAdapter.setOnItemClickListener(onItemClick)
    }
    /**
     * Tapping entry 0 sets every entry to its new state. Tapping any other entry recounts the
     * selected real entries and ticks entry 0 only when all are selected. For example, with 3
     * categories all selected, catChk is 3, which equals size 4 minus 1.
     */
    private val onItemClick = { item: CategoryDataClass ->
        item.is_selected = !item.is_selected
        if(item.category_id == 0){
            toggleAll(item.is_selected)
        }else{
            var catChk = 0
            for(cdc: CategoryDataClass in categoryList){
                if (cdc.is_selected && cdc.category_id != 0) {
                    catChk++
                }
            }
            categoryList[0].is_selected = catChk == categoryList.size - 1
        }
        categoryAdapter.notifyDataSetChanged()
    }
    private fun toggleAll(isSelectedAll:Boolean){
        categoryList.forEach {cdc: CategoryDataClass ->
            cdc.is_selected = isSelectedAll
        }
    }
    private fun loadDataList(){
        RedesignApiManager.exe().getCategoryList(memberID, member_token).enqueue(object : Callback<ResponseDataClass<CategoryDataClass>> {
            override fun onResponse(call: Call<ResponseDataClass<CategoryDataClass>>?, response: Response<ResponseDataClass<CategoryDataClass>>?) {
                response?.body()?.let { rdc ->
                    var chkCat = 0
                    // The select-all entry goes in first, so real categories start at index 1,
                    // which the click handler's categoryList[0] relies on.
                    categoryList.add(
                            CategoryDataClass(
                                    0,
                                    resources.getString(R.string.select_all),
                                    false
                            )
                    )
                    rdc.data!!.forEach { cdc ->
                        if (categorySelectedList.size == 0) {
                            chkCat++
                            cdc.is_selected = true
                            categoryList.add(cdc)
                        } else {
                            // Linear scan of the saved ids. Saved ids absent from the response
                            // match nothing and are dropped.
                            for (x in categorySelectedList) {
                                if (x == cdc.category_id) {
                                    cdc.is_selected = true
                                    chkCat++
                                    break
                                }
                            }
                            categoryList.add(cdc)
                        }
                    }
                    // For example, saved ids [2, 5] among 5 categories give chkCat 2, which is not
                    // 5, so select-all stays off. With no saved ids, every entry counts and
                    // select-all is ticked.
                    if(chkCat == categoryList.size -1) {
                        categoryList[0].is_selected = true
                    }
                    categoryAdapter.setCategoryList(categoryList)
                    // The adapter is attached only here, so the recycler shows nothing if the body
                    // is null or the call fails.
                    acSearchLayout.categoryRecycler.adapter = categoryAdapter
                }
            }

            override fun onFailure(call: Call<ResponseDataClass<CategoryDataClass>>?, t: Throwable) {
                // Failure is only logged and no message is shown.
                t.printStackTrace()

            }
        })
    }
    private fun submitSearch(){
        // Collects the ids of selected entries, skipping the id-0 select-all entry, so the saved
        // list holds real categories only.
        val catList:ArrayList<Int> = ArrayList()
        categoryList.forEach {
            if(it.is_selected && it.category_id != 0){
                catList.add(it.category_id)
            }
        }
        if(catList.size == 0){
            Toast.makeText(this, resources.getString(R.string.please_specify_category), Toast.LENGTH_SHORT).show()
        }else {
            tinyDB.putString("search_q", acSearchLayout.txtSearch.text.toString())
            tinyDB.putString("search_sort", sortType)
            tinyDB.putListInt("categorySelectedList", catList)
            // Records "searchPost" under "lastAct" along with the settings before the screen
            // closes.
            tinyDB.putString("lastAct","searchPost")
            onBackPressed()
        }
    }

    /**
     * Runs the default back handling, then finish(). The submit path also closes the screen
     * through this override.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
